// Stand-in for the LayaAir engine, which is not available here: only what this app calls.
package layaair.game.IMarket;

/**
 * What the engine asks of the app that hosts it.
 */
public interface IPluginRuntimeProxy {
    Object laya_get_value(String key);
}
