// Stand-in for the XiaoMi game-centre SDK (a sign-in service), which is not available here.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethods, int code);

    void onMiSplashEnd();
}
