/*
 * Reports a login's result: an info string, or a code and message.
 */
package com.lanrenia.game.sdk;

/**
 * 登录结果回调
 */
public interface LoginCallback {
    void onSuccess(String info);

    void onFailure(String code, String msg);
}
