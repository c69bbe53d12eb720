/*
 * Resolves the distribution channel from the cq_channel meta-data in the app's manifest, and falls
 * back to defaultChannel otherwise.
 */
package com.lanrenia.game.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

public class ChannelUtil {
    /**
     * Given when the manifest names no channel.
     */
    public static String defaultChannel;

    /**
     * The channel that the manifest's meta-data cq_channel names, or defaultChannel.
     */
    public static String getChannel(Context context) {
        String channel = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                channel = info.metaData.getString("cq_channel");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("YXSDK", "读取渠道号失败");
        }
        // A null bundle, a missing key, an empty value and a failed package lookup all end in the
        // fallback; defaultChannel is null unless something assigns it.
        return TextUtils.isEmpty(channel) ? defaultChannel : channel;
    }
}
