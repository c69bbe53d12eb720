/*
 * Reads the app name from the app_name string resource in com.lanrenia.game.common's R.
 */
package com.lanrenia.game.sdk.utils;

import android.content.Context;

import com.lanrenia.game.common.R;

public class AppUtils {
    /**
     * The app's label.
     */
    public static String getAppName(Context context) {
        return context.getResources().getString(R.string.app_name);
    }
}
