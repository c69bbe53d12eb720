// Stand-in for the XiaoMi game-centre SDK (a sign-in service), which is not available here. Login
// succeeds with a local account unless a test sets another result code; the exit dialog is
// answered with 10001, the player confirming. Results come on the main thread.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int loginCode = 0;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        MAIN.post(() -> listener.finishInitProcess(new ArrayList<>(), 0));
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    /**
     * For tests: the code that the next logins report.
     */
    public void setLoginCode(int code) {
        loginCode = code;
    }

    public void requestPermission(Activity activity) {
        Log.d(TAG, "requestPermission");
    }

    public void onUserAgreed(Activity activity) {
        Log.d(TAG, "onUserAgreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = loginCode;
        MiAccountInfo account = code == 0 ? new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString()) : null;
        MAIN.post(() -> listener.finishLoginProcess(code, account));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.d(TAG, "miAppExit");
        MAIN.post(() -> listener.onExit(10001));
    }
}
