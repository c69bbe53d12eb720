package com.lanrenia.game.common;

import android.view.ViewGroup;

/**
 * The containers that the activity hands to an ad.
 */
public class CommonAdParams {
    public ViewGroup bannerContainer;
    public ViewGroup splashAdContainer;
}
