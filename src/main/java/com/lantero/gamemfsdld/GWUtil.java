/*
 * Reads the app's channel from the manifest meta-data key cq_channel, caches it in a static field,
 * and uses it as the key for per-channel values: a map of ad IDs by ad type and a register limit.
 * checkRegister keeps a reward-video count in the private SharedPreferences file "mfsdld". Once
 * that count reaches the channel's limit, it turns on JSBridge event reporting through
 * JSBridge.enableEvent.
 */
package com.lantero.gamemfsdld;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.HashMap;

public class GWUtil {
    /**
     * A channel with no entry gives 0. The stored count starts at 0 and only grows, so for such a
     * channel checkRegister enables events on its first call.
     */
    public static int getRegisterLimit ( Context context ) {
        initAdIDS(context);
        String channel = getCQChannel( context );
        if ( registerLimit.containsKey( channel ) ) {
            return registerLimit.get( channel );
        }
        return 0;
    }

    /**
     * onRegister true records one more watched reward video: the count goes up by one and is
     * written before the limit check, and false only checks. Example: limit 3 and stored count 2,
     * then a call with true writes 3, and since 3 >= 3 events get enabled.
     */
    public static void checkRegister ( Context context, boolean onRegister ) {
        SharedPreferences preferences = context.getSharedPreferences("mfsdld", Context.MODE_PRIVATE );
        int rewardVideoTimes = preferences.getInt("reward_video_times", 0);
        if ( onRegister ) {
            ++ rewardVideoTimes;
            SharedPreferences.Editor editor =  preferences.edit();
            editor.putInt("reward_video_times", rewardVideoTimes );
            // commit() writes synchronously and reports success. A failed write is only logged,
            // and the incremented in-memory count is still used in the check below.
            if ( editor.commit() ) {
                GWLog.debug( TAG,  "数据写入成功" );
            }
            else {
                GWLog.error( TAG,  "数据写入失败" );
            }
        }

        // Once reporting is on, the limit lookup is skipped.
        if ( !JSBridge.mEventEnabled && rewardVideoTimes >= GWUtil.getRegisterLimit( context ) ) {
            JSBridge.enableEvent();
        }
    }

    public static String getCQChannel( Context context ) {
        // The value is cached only after a non-empty read, so a null or empty result makes each
        // later call read the manifest again.
        if ( !TextUtils.isEmpty( cq_channel ) )
            return cq_channel;

        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA );
            // getString returns null for a missing key, which leaves the cache empty and triggers
            // a retry next time.
            cq_channel =  info.metaData.getString("cq_channel");
        } catch (PackageManager.NameNotFoundException e) {
            GWLog.error( TAG,  "读取渠道号失败" );
            e.printStackTrace();
        }

        return cq_channel;
    }

    private static String cq_channel = null;

    private static void initAdIDS( Context context ) {

    }

    public static String getTopOnAppId( Context context ) {
        return GWUtil.idsByKey(context, "appid");
    }

    public static String getTopOnAppKey( Context context ) {
        return GWUtil.idsByKey(context, "appkey");
    }

    public static String getAdId_reward_video ( Context context ) {
        return GWUtil.idsByKey(context, "reward_video");
    }
    public static String getAdId_feed ( Context context ) {
        return GWUtil.idsByKey(context, "feed");
    }

    public static String getAdId_splash ( Context context ) {
        return GWUtil.idsByKey(context, "splash");
    }

    public static String getAdId_fullscreen ( Context context ) {
        return GWUtil.idsByKey(context, "fullscreen");
    }

    public static String getAdId_interaction( Context context ) { return GWUtil.idsByKey(context, "interaction"); }

    public static  String getAdId_banner( Context context ) { return GWUtil.idsByKey(context, "banner"); }

    /**
     * Returns null when the channel has no map or its map lacks the key. Every ad-ID getter above
     * comes here with a fixed key such as "appid" or "banner".
     */
    private static String idsByKey( Context context, String key ) {
        initAdIDS(context);
        String channel = GWUtil.getCQChannel( context );
        if ( idsAllChannel.containsKey( channel ) ) {
            HashMap<String, String> ids = idsAllChannel.get(channel);
            if ( ids.containsKey(key) ) {
                return ids.get( key );
            }
        }
        return null;
    }

    //存放所有渠道的ids
    private static final HashMap<String,HashMap<String, String>> idsAllChannel = new HashMap<>();
    /**
     * Register limits keyed by channel; getRegisterLimit reads them.
     */
    private static final HashMap<String,Integer> registerLimit = new HashMap<>();

    private static final String TAG = "GWUtil";
}
