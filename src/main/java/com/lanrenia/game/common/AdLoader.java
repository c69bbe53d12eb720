package com.lanrenia.game.common;

import android.app.Activity;

/**
 * The base of the channel's ad loaders.
 */
public abstract class AdLoader {
    public abstract void loadAd(Activity activity, AdCallback callback);

    public abstract void showAd(Activity activity, CommonAdParams params, AdCallback callback);

    public abstract String getAdType();
}
