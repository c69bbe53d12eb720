/*
 * Holds process-wide start-up state in one eagerly built instance: the application context, the
 * init params and an activity. Each setter replaces its value on every call. Only the params can
 * be read back here, and getParams returns null until setParams has run.
 */
package com.lanrenia.game.common.helper;

import android.app.Activity;
import android.content.Context;

import com.lanrenia.game.common.InitParams;

/**
 * The one cache that BaseStrategy and the ad loaders share.
 */
public class CacheHelper {
    private static final CacheHelper INSTANCE = new CacheHelper();

    private Context applicationContext;
    private InitParams params;
    private Activity activity;

    public static CacheHelper getInstance() {
        return INSTANCE;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void setParams(InitParams params) {
        this.params = params;
    }

    public InitParams getParams() {
        return params;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
