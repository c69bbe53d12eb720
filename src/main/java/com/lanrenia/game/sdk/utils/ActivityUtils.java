/*
 * Hides the status bar or the navigation buttons by OR-ing system UI flags into the window's decor
 * view, so flags that are already set stay set.
 */
package com.lanrenia.game.sdk.utils;

import android.app.Activity;
import android.view.View;

public class ActivityUtils {
    public static void hideStateBar(Activity activity) {
        addSystemUiFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void hideVituralButton(Activity activity) {
        // With IMMERSIVE_STICKY, a swipe shows the bars only briefly before they hide again.
        addSystemUiFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private static void addSystemUiFlags(Activity activity, int flags) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }
}
