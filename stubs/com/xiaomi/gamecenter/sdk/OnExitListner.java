// Stand-in for the XiaoMi game-centre SDK (a sign-in service), which is not available here.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
