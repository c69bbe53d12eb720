/*
 * Supplies the values the LayaAir engine asks its runtime proxy for. Only the key CacheDir is
 * answered, with the absolute path of LayaCache inside the activity's cache directory; every other
 * key gets null.
 */
package com.lantero.gamemfsdld;

import android.app.Activity;

import java.io.File;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Answers the engine's questions about the app.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Object laya_get_value(String key) {
        // 游戏文件缓存目录
        if ("CacheDir".equals(key)) {
            return new File(mActivity.getCacheDir(), "LayaCache").getAbsolutePath();
        }
        return null;
    }
}
