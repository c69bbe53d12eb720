package com.lanrenia.game.sdk.params;

/**
 * What Gson maps assets/sdkinit.json onto.
 */
public class SMGParams {
    private CommonAppInitParams commonAppInitParams;

    public CommonAppInitParams getCommonAppInitParams() {
        return commonAppInitParams;
    }
}
