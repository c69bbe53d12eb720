// Stand-in for the XiaoMi ad SDK (an ad service), which is not available here.
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
