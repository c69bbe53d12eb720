/*
 * A full-screen dialog that the back key cannot dismiss shows a load percentage and a rotating
 * list of tips over the game. All tip work runs through a Handler on the main looper. setTips
 * restarts the rotation at the first tip, and mNextTip reposts itself every 3 seconds while the
 * list has two or more entries. dismissSplash removes any pending post before dismissing, so the
 * rotation stops with the dialog.
 */
package com.lantero.gamemfsdld;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * The loading screen shown over the game until the script hides it.
 */
public class SplashDialog extends Dialog {
    private static final long TIP_INTERVAL_MS = 3000;

    private final View mRoot;
    private final TextView mPercent;
    private final TextView mTips;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String[] mTipList = new String[0];
    private int mTipIndex = 0;

    /**
     * Shows the next tip, and again after each interval, while there is more than one.
     */
    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            mTips.setText(mTipList[mTipIndex]);
            // Wraps back to 0 after the last tip: with two tips the index goes 0, 1, 0, so the
            // text alternates first, second, first.
            mTipIndex = (mTipIndex + 1) % mTipList.length;
            if (mTipList.length > 1) {
                mHandler.postDelayed(this, TIP_INTERVAL_MS);
            }
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        setCancelable(false);
        mRoot = findViewById(R.id.splash_root);
        mPercent = findViewById(R.id.splash_percent);
        mTips = findViewById(R.id.splash_tips);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        mHandler.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setPercent(int percent) {
        // For example, 42 gives the text 42%, because the doubled percent sign in the format
        // prints one literal %.
        mPercent.setText(String.format(Locale.getDefault(), "%d%%", percent));
    }

    public void setTips(String[] tips) {
        // Without this removal, a post left over from the previous list would keep firing beside
        // the new rotation.
        mHandler.removeCallbacks(mNextTip);
        mTipList = tips;
        mTipIndex = 0;
        if (tips.length > 0) {
            // Runs the first step synchronously so the first tip appears at once; the later steps
            // come from the Handler.
            mNextTip.run();
        } else {
            mTips.setText("");
        }
    }

    public void setFontColor(int color) {
        mPercent.setTextColor(color);
        mTips.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
    }

    public void showTextInfo(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mPercent.setVisibility(visibility);
        mTips.setVisibility(visibility);
    }
}
