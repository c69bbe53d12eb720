// Stand-in for the LayaAir engine, which is not available here. It keeps its options, makes the
// folder for the game's files and gives a plain view; it runs no game.
package layaair.game.Market;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "LayaEngine";

    private final Context mContext;
    private final Map<String, String> mOptions = new HashMap<>();
    private IPluginRuntimeProxy mProxy;
    private View mView;

    public GameEngine(Context context) {
        mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
    }

    public String game_plugin_get_option(String key) {
        return mOptions.get(key);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        Object cacheDir = mProxy.laya_get_value("CacheDir");
        if (cacheDir != null) {
            new File(cacheDir.toString()).mkdirs();
        }
        mView = new View(mContext);
        Log.i(TAG, "init " + threadMode + " " + mOptions);
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    /**
     * Only logs here, while LayaAir's engine pauses the running game at this call and resumes it
     * in game_plugin_onResume.
     */
    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "pause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "resume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "destroy");
    }
}
