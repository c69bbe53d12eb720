/*
 * Static entry points that forward requests to MainActivity and its splash dialog, to Umeng
 * analytics (MobclickAgent) and to YXSDK. Most calls post their work to m_Handler, which runs on
 * the main looper, so the actual work always runs on the UI thread whatever thread the caller is
 * on. mMainActivity must be assigned before any method that uses it runs. The user ID and name are
 * shared static state set by register and login. Analytics reports are dropped until mEventEnabled
 * is true and an ID is known; enableEvent sets that flag and then replays register and login with
 * the stored ID.
 */
package com.lantero.gamemfsdld;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.lanrenia.game.sdk.YXSDK;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * The dismissal happens later on the main thread, and MainActivity.mSplashDialog must exist by
     * the time the runnable runs.
     */
    public static void hideSplash () {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        }
        );
    }

    /**
     * Color.parseColor takes strings such as "#RRGGBB", "#AARRGGBB" or a colour name. A string it
     * cannot parse throws IllegalArgumentException on the main thread, not back to the caller.
     */
    public static void setFontColor( final String color ) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setFontColor( Color.parseColor( color ) );
            }
        }
        );
    }

    /**
     * Copies the array into a String[] in index order. A JSONException during the copy skips
     * setTips, so the dialog keeps its earlier tips.
     */
    public static void setTips( final JSONArray tips ) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] strings = new String[tips.length()];
                    for ( int i = 0; i < tips.length(); ++i ) {
                        strings[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips( strings );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        );
    }

    public static void bgColor ( final String color ) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor( Color.parseColor( color ) );
            }
        }
        );
    }

    /**
     * The cast truncates toward zero, so 57.9 is shown as 57, and the value is passed to
     * setPercent without clamping.
     */
    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setPercent( (int) percent );
            }
        }
        );
    }

    public static void showTextInfo( final boolean show ) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo( show );
            }
        }
        );
    }

    /**
     * Runs on the calling thread. It returns "" when versionName is null or empty, and also when
     * the lookup throws, because versionName still holds its initial "" in that case.
     */
    public static String appVersion() {
        GWLog.debug( TAG,  "请求获得应用版本" );
        String versionName = "";
        try {
            PackageInfo pkInfo = mMainActivity.getPackageManager().getPackageInfo(mMainActivity.getPackageName(), 0);
            versionName = pkInfo.versionName;
            if ( !TextUtils.isEmpty( versionName ) && versionName.length() > 0 ) {
                return versionName;
            }
            return "";
        }catch(PackageManager.NameNotFoundException e){
            GWLog.debug( TAG,  "获得应用版本号失败" );
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Delegates to GWUtil, so it returns the cached manifest channel, or null if the key is
     * absent.
     */
    public static String cqChannel() {
        GWLog.debug( TAG,  "请求获得应用渠道" );
        return GWUtil.getCQChannel( mMainActivity );
    }

    /**
     * Each ad request, like the vibration requests below, logs and then posts the matching
     * MainActivity call. It returns before the ad is shown.
     */
    public static void showSplashAd() {
        GWLog.debug( TAG,  "请求展示开屏广告" );
        m_Handler.post(new Runnable() {
           @Override
            public void run() {
               mMainActivity.showSplashAd();
           }
        });
    }

    public static void showBannerAd() {
        GWLog.debug( TAG,  "请求展示横幅广告" );
        m_Handler.post( new Runnable() {
            @Override
            public void run() {
                mMainActivity.showBannerAd();
            }
        } );
    }

    public static void hideBannerAd() {
        GWLog.debug( TAG,  "请求隐藏横幅广告" );
        m_Handler.post( new Runnable() {
            @Override
            public void run() {
                    mMainActivity.hideBannerAd();
            }
        } );
    }

    public static void destroyBannerAd() {
        GWLog.debug( TAG,  "请求销毁横幅广告" );
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.destroyBannerAd();
            }
        });
    }

    public static void showInteractionAd() {
        GWLog.debug( TAG,  "请求展示插屏广告" );
        m_Handler.post( new Runnable() {
            @Override
            public void run() {
                mMainActivity.showInteractionAd();
            }
        } );
    }

    public static void showRewardAd() {
        GWLog.debug( TAG,  "请求展示激励广告" );
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.showRewardAd();
            }
        });
    }

    public static void vibrateShort() {
        GWLog.debug( TAG,  "请求短震动" );
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.vibrateShort();
            }
        });
    }

    public static void vibrateLong() {
        GWLog.debug( TAG,  "请求长震动" );
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.vibrateLong();
            }
        });
    }

    /**
     * A non-null userId replaces the stored ID and name. A null argument keeps the earlier ID,
     * which is how enableEvent replays a registration made before events were enabled.
     */
    public static void register( String userId ) {
        GWLog.debug( TAG,  "请求注册" + userId  );
        if ( null != userId ) {
            mUserId = userId;
            // For example, userId "42" gives the name 玩家42.
            mUserName = String.format( Locale.getDefault(),"玩家%s", userId );
        }

        // Same gate as every reporting method here: nothing is posted while events are off or no
        // user ID is known.
        if ( !mEventEnabled || mUserId == null ) {
            GWLog.debug( TAG,  "本次上报已被忽略 " + mEventEnabled + " " + mUserId );
            return;
        }

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Same ID handling as register, except that an ID different from the stored one is logged as
     * an error before it replaces the stored one.
     */
    public static void login( String userId ) {
        GWLog.debug( TAG,  "请求登陆" + userId  );
        if ( null != userId ) {
            if ( null != mUserId && !mUserId.equals( userId ) ) {
                GWLog.error( TAG,  "请求登陆WTF: 注册" + userId + " 登陆" + mUserId  );
            }

            mUserId = userId;
            mUserName = String.format( Locale.getDefault(),"玩家%s", userId );
        }


        if ( !mEventEnabled || mUserId == null ) {
            GWLog.debug( TAG,  "本次上报已被忽略 " + mEventEnabled + " " + mUserId );
            return;
        }

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The channel is passed as the sign-in provider. mUserId is read when the runnable
                // runs, so a newer login that arrives before then changes the ID that gets sent.
                MobclickAgent.onProfileSignIn( GWUtil.getCQChannel( mMainActivity ),  mUserId );
            }
        });
    }

    public static String getUserId() {
        return mUserId;
    }

    public static String getUserName() {
        return mUserName;
    }

    public static void onEvent( final String eventId, final String label ) {
        GWLog.debug( TAG,  "请求数据事件埋点统计: " + eventId + " " + label  );

        if ( !mEventEnabled || mUserId == null ) {
            GWLog.debug( TAG,  "本次上报已被忽略 " + mEventEnabled + " " + mUserId );
            return;
        }

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent( mMainActivity, eventId, label );
            }
        });
    }

    /**
     * data must be a JSON object string, and each top-level key becomes one params entry. For
     * example, {"level":3,"mode":"hard"} gives level→3 and mode→"hard", while nested values stay
     * JSONObject or JSONArray. Parsing happens on the main thread, and malformed JSON is only
     * logged, so no event is sent.
     */
    public static void onEventObject( final String eventId, final String data ) {
        GWLog.debug( TAG,  "请求数据事件埋点统计: " + eventId + " " + data  );

        if ( !mEventEnabled || mUserId == null ) {
            GWLog.debug( TAG,  "本次上报已被忽略 " + mEventEnabled + " " + mUserId );
            return;
        }

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                try {
                    JSONObject jsonObject = new JSONObject( data );
                    Iterator<String> iterator = jsonObject.keys();
                    while( iterator.hasNext() ) {
                        String key = iterator.next();
                        params.put( key, jsonObject.get( key ) );
                    }
                    MobclickAgent.onEventObject( mMainActivity, eventId, params );
                } catch ( JSONException e ) {
                    GWLog.error( TAG,  "解析数据出错: " + e.toString() );
                }
            }
        });
    }

    public static void onAdClick( final String adId ) {
        GWLog.debug( TAG,  "请求数据事件广告点击统计: " + adId );

        if ( !mEventEnabled || mUserId == null ) {
            GWLog.debug( TAG,  "本次上报已被忽略 " + mEventEnabled + " " + mUserId );
            return;
        }

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Null until register or login receives a non-null ID, and read again when each posted report
     * runs.
     */
    private static String mUserId = null;
    private static String mUserName = null;

    /**
     * Bound to the main looper when the class loads, so every posted runnable runs on the UI
     * thread.
     */
    public static Handler m_Handler = new Handler( Looper.getMainLooper() );
    /**
     * Dereferenced by most posted runnables and by appVersion and cqChannel, so it has to be set
     * before they run.
     */
    public static MainActivity mMainActivity = null;


    /**
     * A second call returns at once. After the flag is set, register(null) and login(null) rerun
     * with the stored ID so an earlier user gets reported now; with no stored ID both only log.
     */
    public static void enableEvent() {
        GWLog.debug( TAG,  "请求开启事件统计" );

        if ( mEventEnabled )
            return;

        mEventEnabled = true;
        register( null );
        login( null );
    }

    /**
     * Public so that GWUtil.checkRegister can test it before calling enableEvent.
     */
    public static boolean mEventEnabled = false;

    /**
     * System.exit(0) ends the whole process at once, without finishing activities.
     */
    public static void quitGame() {
        GWLog.debug( TAG,  "请求退出游戏" );
        System.exit(0);
    }

    /**
     * Opens the URI in whichever app handles ACTION_VIEW for it. startActivity throws
     * ActivityNotFoundException when no app can handle it.
     */
    public static void openUrlLink( final String url ) {
        GWLog.debug( TAG,  "请求打开URL链接: " + url );
        m_Handler.post( new Runnable() {
            @Override
            public void run() {
                Intent intent= new Intent(Intent.ACTION_VIEW);
                intent.setData( Uri.parse( url ) );
                mMainActivity.startActivity( intent );
            }
        });
    }

    /**
     * Replaces the system clipboard's primary clip with txt as plain text, labelled "mfsdld text".
     */
    public static void copyText( final String txt ) {
        GWLog.debug( TAG,  "请求复制文本: " + txt );
        m_Handler.post( new Runnable() {
            @Override
            public void run() {
                ClipboardManager cm = (ClipboardManager) mMainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("mfsdld text", txt);
                cm.setPrimaryClip( mClipData );
            }
        } );
    }

    /**
     * Both this check and canShowServiceContact return compile-time BuildConfig flags, and with
     * the current values both return false.
     */
    public static boolean canShowMoreGame() {
        GWLog.debug( TAG,  "能否显示更多游戏？" );

        if ( BuildConfig.HAS_MORE_GAME ) {
            return true;
        }
        return false;
    }

    public static boolean canShowServiceContact() {
        GWLog.debug( TAG,  "能否显示客服邮箱？" );
        if ( BuildConfig.HAS_SERVICE_CONTACT ) {
            return true;
        }
        return false;
    }

    /**
     * Posts YXSDK's jumpLeisureSubject to the main thread.
     */
    public static void showMoreGame() {
        GWLog.debug( TAG,  "显示更多游戏" );
        m_Handler.post( new Runnable() {
             @Override
            public void run() {
                 YXSDK.getInstance().jumpLeisureSubject();
            }
        } );
    }

    /**
     * Log tag for every message from this class.
     */
    private static final String TAG = "YXSDK";
}
