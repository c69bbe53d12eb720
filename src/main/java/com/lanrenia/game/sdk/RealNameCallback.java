/*
 * Reports a real-name verification status as a single integer code.
 */
package com.lanrenia.game.sdk;

/**
 * 实名认证结果回调
 */
public interface RealNameCallback {
    void onRealNameStatus(int code);
}
