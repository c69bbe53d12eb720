package com.lanrenia.game.sdk.params;

/**
 * The common part of assets/sdkinit.json.
 */
public class CommonAppInitParams {
    public String umengAppKey;
}
