// Stand-in for the LayaAir engine's script bridge: with no game to run, each script that the app
// sends to the game is printed on stdout, one line each.
package layaair.game.browser;

public class ConchJNI {
    public static void RunJS(String script) {
        System.out.println("RunJS: " + script);
    }
}
