/*
 * The two outcomes of an exit prompt: the player cancels or confirms.
 */
package com.lanrenia.game.sdk;

/**
 * 退出游戏回调
 */
public interface ExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
