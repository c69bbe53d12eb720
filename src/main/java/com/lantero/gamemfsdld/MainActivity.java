/*
 * Hosts a LayaAir game engine plugin full-screen and connects it to YXSDK for login, real-name
 * checks, exit prompts and splash, banner and reward ads. onCreate shows the splash dialog,
 * inflates the layout and calls initEngine. initEngine builds the runtime proxy and GameEngine,
 * adds the engine view to the game container, sets isLoad and starts login, whose success leads to
 * real-name verification. Ad outcomes and pause or resume reach the game's JavaScript as
 * dispatchGWEvent calls run through ConchJNI, while lifecycle, permission and activity results are
 * forwarded to the plugin and to YXSDK. checkApkUpdate loads config.ini, checks the network and an
 * optional self-managed APK update, then calls initEngine or finishes; when offline it offers
 * wireless settings and runs the check again on return.
 */
package com.lantero.gamemfsdld;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.sdk.ExitCallback;
import com.lanrenia.game.sdk.LoginCallback;
import com.lanrenia.game.sdk.RealNameCallback;
import com.lanrenia.game.sdk.YXSDK;
import com.lanrenia.game.sdk.utils.ActivityUtils;

import java.io.InputStream;
import java.util.Locale;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

/**
 *入口的activity
 */
public class MainActivity extends Activity {

	/**
	 * Shared tag for both Log and GWLog output in this class.
	 */
	private final String TAG ="YXSDK";
	/**
	 * Request code given to settingNetwork; onActivityResult matches it to run the update check
	 * again after the user returns from settings.
	 */
	public static final int AR_CHECK_UPDATE = 1;
	/**
	 * Becomes true only after initEngine has added the engine view; onPause, onResume and
	 * onDestroy check it before touching mPlugin, which is null until then.
	 */
	boolean isLoad=false;
	boolean isExit=false;
	/**
	 * Stays false until the end of the first onResume, so the resume that follows onCreate sends
	 * no game_resume event; later resumes do.
	 */
	boolean isInited=false;

	private FrameLayout gameContainer = null;
	/**
	 * Public and static, and replaced by a new dialog on every onCreate.
	 */
	public static SplashDialog mSplashDialog;

	private IPlugin mPlugin=null;
	private IPluginRuntimeProxy mProxy=null;
	/**
	 * Passed to JSBridge.onAdClick when the splash ad is clicked.
	 */
	private String mSplashAdId=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView below, or Android rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 隐藏状态栏高度
		ActivityUtils.hideStateBar(this);
		//隐藏虚拟按钮
		ActivityUtils.hideVituralButton(this);

		JSBridge.mMainActivity = this;

		mSplashDialog= new SplashDialog(this);
		// 开屏加载中
		mSplashDialog.showSplash();

		// 显示游戏
		setContentView(R.layout.topon_main);
		// Looked up after setContentView; initEngine adds the engine view here, and the vibrate
		// methods and the banner ratio also use it.
		gameContainer = findViewById(R.id.game_container);
		// YXSDK gets the activity-created call before initEngine, because initEngine goes on to
		// call login.
		YXSDK.getInstance().onActivityCreate(this);
		// 初始化引擎，开始游戏
		initEngine();

	}

	public void initEngine(){
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);
		// The proxy is attached before any option is set or init is called.
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		// 是否使用本地游戏代码
		mPlugin.game_plugin_set_option("localize", "true");
		// 游戏入口js 地址
		String gameUrl = "http://stand.alone.version/index.js";
		mPlugin.game_plugin_set_option("gameUrl", gameUrl);
		mPlugin.game_plugin_init(3);
		//获取主view
		View mPluginView = mPlugin.game_plugin_get_view();
        //将mPluginView添加到主界面上
		this.gameContainer.addView(mPluginView);
		// Set only after the view is attached, so lifecycle calls never reach a plugin that is not
		// yet added.
		this.isLoad=true;
		// 登录
		this.doLogin();
	}

	//false 表示无网络，true 有网络连接（不检查网络时总为true）。
	public boolean isOpenNetwork(Context mContext)
	{
		// When the config turns network checking off, this reports a connection without querying
		// the system.
		if(!config.GetInstance().m_bCheckNetwork)
			return true;

		ConnectivityManager ConnectionManager=(ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, so the null test
		// must come first; the info is fetched again for each test.
		if(ConnectionManager.getActiveNetworkInfo() != null && ConnectionManager.getActiveNetworkInfo().isAvailable()&& ConnectionManager.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		else {
			return false;
		}
	}


	//无网络的时候，会提示用户设置网络权限
	public void settingNetwork(final Context context, final int requestCode){

		// Both buttons cast context to Activity, so callers must pass an Activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");

		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try{
					String sdkVersion = Build.VERSION.SDK;
					Intent intent = null;

					// Build.VERSION.SDK is the API level as a string. Above GINGERBREAD_MR1 (10) the standard
					// wireless settings action is used; otherwise the settings component is named
					// directly.
					if (Integer.valueOf(sdkVersion) > Build.VERSION_CODES.GINGERBREAD_MR1) {
						intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					}else {
						intent = new Intent();
						ComponentName comp = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
						intent.setComponent(comp);
						intent.setAction(Intent.ACTION_VIEW);
					}

					((Activity) context).startActivityForResult(intent,requestCode);

				} catch (Exception e) {
					// Failures such as no activity handling the intent, or a context that is not
					// an Activity, are only printed; the dialog closes and nothing else follows.
					e.printStackTrace();
				}
			}
		});

		// Declining the network settings ends the activity, since the game cannot continue
		// offline.
		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				((Activity) context).finish();
			}
		});

		AlertDialog alertDialog=builder.create();
		// A touch outside the dialog does not dismiss it.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	/**
	 * The callback gets 1 to continue and some other value to stop; on the offline path it is
	 * never called, and the settings round trip restarts the whole check instead.
	 */
	public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback){
		if(isOpenNetwork(context)){
			//IsHandleUpdateAPK 为0（或未配置）时不自行管理更新，直接继续
			String checkUpdate=config.GetInstance().getProperty("IsHandleUpdateAPK","0");
			// Any value other than "0" hands the check to AutoUpdateAPK and relays its integer to
			// the callback unchanged.
			if(!"0".equals(checkUpdate)){
				GWLog.error("0","==============Java流程 checkApkUpdate");
				new AutoUpdateAPK(context, new ValueCallback<Integer>() {
					@Override
					public void onReceiveValue(Integer integer) {
						GWLog.error("",">>>>>>>>>>>>>>>>>>");
						callback.onReceiveValue(integer);
					}
				});
			}else{
				GWLog.error("0","==============Java流程 checkApkUpdate 不许要自己管理update");
				// Without self-managed updates the result is always 1, meaning continue.
				callback.onReceiveValue(1);
			}
		}else{
			// Offline: no callback is made here; onActivityResult picks the flow up again through
			// AR_CHECK_UPDATE.
			settingNetwork(context,AR_CHECK_UPDATE);
		}
	}

	public void checkApkUpdate(final Context context){
		// config.ini is read from the classpath and loaded before the check, because isOpenNetwork
		// and the IsHandleUpdateAPK lookup both read config.
		InputStream inputStream=this.getClass().getResourceAsStream("/assets/config.ini");
		config.GetInstance().init(inputStream);
		checkApkUpdate(context,new ValueCallback<Integer>() {
			@Override
			public void onReceiveValue(Integer integer) {
				//integer为1表示允许下一步，否则退出
				if(integer==1){
					initEngine();
				}else{
					finish();
				}
			}
		});
	}


	// 从网络设置返回后重新检测版本更新
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// The update check, including the config reload, runs again for every result with this
		// request code, whatever resultCode says.
		if(requestCode==AR_CHECK_UPDATE){
			checkApkUpdate(this);
		}
		// Every result, including AR_CHECK_UPDATE ones, is also forwarded to YXSDK.
		YXSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// YXSDK receives each permission result after the framework's own handling.
		YXSDK.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	/**
	 * 页面暂停
	 */
	@Override
	protected void onPause() {
		super.onPause();
		GWLog.debug(TAG, "页面暂停");
		// The engine plugin is paused first; the game_pause event is dispatched afterwards.
		if (this.isLoad) {
			//mPlugin的onPause调用
			this.mPlugin.game_plugin_onPause();
		}
		if (this.isLoad) {
			this.gamePause();
		}
		MobclickAgent.onEvent(this, "131101", "用户将程序移至后台");
	}


	/**
	 * 页面恢复
	 */
	@Override
	protected void onResume() {
		super.onResume();
		GWLog.debug(TAG, "页面恢复");
		if (this.isLoad) {
			//mPlugin的onResume调用
			this.mPlugin.game_plugin_onResume();
		}
		// isInited is read before it is set below, which is what skips the first resume.
		if (this.isLoad&&this.isInited) {
			this.gameResume();
		}
		this.isInited=true;
		YXSDK.getInstance().onActivityResume(this);
	}

	/**
	 * 页面销毁
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without braces, only the plugin destroy call depends on isLoad; YXSDK's destroy call
		// always runs.
		if(this.isLoad)
			//mPlugin的onDestory调用
			this.mPlugin.game_plugin_onDestory();
		YXSDK.getInstance().onActivityDestroy();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// YXSDK may show its exit prompt, but the key still goes to the default Activity handling
		// and that result is returned.
		doExit(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	private void doExit(final int keyCode, final KeyEvent event) {
		// YXSDK decides which key events count as an exit; both outcomes of the prompt are only
		// logged here.
		if (YXSDK.getInstance().isExit(keyCode, event)) {
			YXSDK.getInstance().doExitTip(this, new ExitCallback() {
				@Override
				public void onExitCancel() {
					Log.d(TAG, "onExitCancel() called");
				}

				@Override
				public void onExitConfirm() {
					Log.d(TAG, "onExitConfirm() called");
				}
			});
		}
	}



	/**
	 * The container is looked up on the calling thread, and the SDK call is posted to the UI
	 * thread.
	 */
	public void showSplashAd() {
		//开屏广告
		FrameLayout splashAdContainer = findViewById(R.id.fl_splash_container);

		CommonAdParams adParams = new CommonAdParams();
		adParams.splashAdContainer = splashAdContainer;

		// runOnUiThread runs the block immediately when already on the UI thread, and otherwise
		// queues it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				YXSDK.getInstance().showSplashAd(MainActivity.this, adParams, new AdCallback() {
					@Override
					public void onAdLoadSuccess(String adSource, String adType) {
						Log.d(TAG,"onAdLoadSuccess() called with: adSource = [" + adSource + "], adType = [" + adType + "]");
						// The container is made visible only once an ad has loaded.
						splashAdContainer.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAdShow(String adSource, String adType, String adInfo) {
						Log.d(TAG,"onAdShow() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
					}

					@Override
					public void onAdShowFailed(String adSource, String adType, String errMsg) {
						Log.d(TAG,"onAdShowFailed() called with: adSource = [" + adSource + "], adType = [" + adType + "], errMsg = [" + errMsg + "]");
						Toast.makeText(MainActivity.this, errMsg, Toast.LENGTH_SHORT).show();
						// A show failure shows a toast and reports splashad_done, but leaves the
						// container and its views as they are.
						showSplashAdFinish();
					}

					@Override
					public void onAdClicked(String adSource, String adType, String adInfo) {
						Log.d(TAG,"onAdClicked() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
						JSBridge.onAdClick(mSplashAdId);
					}

					@Override
					public void onAdCompleted(String adSource, String adType, String adInfo) {
						Log.d(TAG,"onAdCompleted() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
						MobclickAgent.onEvent(MainActivity.this,"130002","【开屏广告】展示成功");
						// Completion, close and error each empty and hide the container, then
						// report splashad_done to the game.
						splashAdContainer.removeAllViews();
						splashAdContainer.setVisibility(View.GONE);
						showSplashAdFinish();
					}

					@Override
					public void onAdClose(String adSource, String adType, String adInfo) {
						Log.d(TAG,"onAdClose() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
						splashAdContainer.removeAllViews();
						splashAdContainer.setVisibility(View.GONE);
						showSplashAdFinish();
						MobclickAgent.onEvent(MainActivity.this,"130003","【开屏广告】关闭/跳过");
					}

					@Override
					public void onError(String adSource, String adType, String code, String msg) {
						Log.d(TAG,"onError() called with: adSource = [" + adSource + "], adType = [" + adType + "], code = [" + code + "], msg = [" + msg + "]");
						Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
						splashAdContainer.removeAllViews();
						splashAdContainer.setVisibility(View.GONE);
						showSplashAdFinish();
					}

					@Override
					public void onAdSkippedVideo(String adSource, String adType) {
						Log.d(TAG,"onAdSkippedVideo() called with: adSource = [" + adSource + "], adType = [" + adType + "]");
					}


				});
			}
		});
	}


	//震动
	public void vibrateShort() {
		// Both vibrate methods give the same long-press feedback; FLAG_IGNORE_GLOBAL_SETTING makes
		// it fire even when haptic feedback is off in system settings.
		gameContainer.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	}

	public void vibrateLong() {
		gameContainer.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	}

	/**
	 * 展示广告部分
	 *
	 */
	private void showRewardAdSuccess() {
		// Each dispatch is guarded, so nothing happens if the page has not defined
		// window.dispatchGWEvent.
		ConchJNI.RunJS("if(window&&window['dispatchGWEvent'])window['dispatchGWEvent']('reward_video_ad_shown');");
	}

	private void showRewardAdFinish(boolean success,String errMsg) {
		GWLog.debug(TAG, String.format(Locale.getDefault(),"激励视频广告展示完成: %s %s", success ? "true" : "false", errMsg));
		// Success sends ('reward_video_ad_done',true,'no error'); a close without a result sends
		// ('reward_video_ad_done',false,'closed').
		ConchJNI.RunJS(String.format(Locale.getDefault(),"if(window&&window['dispatchGWEvent'])window['dispatchGWEvent']('reward_video_ad_done',%s,'%s');", success ? "true" : "false", success ? "no error" : errMsg));
	}

	private void showBannerAdFinish(float ratio) {
		GWLog.debug(TAG, String.format(Locale.getDefault(),"横幅广告展示完成: %f",ratio));
		// Locale.US keeps a dot as the decimal separator, so 0.125 becomes 0.125000 and the JS
		// call still gets exactly one numeric argument.
		ConchJNI.RunJS(String.format(Locale.US,"if(window&&window['dispatchGWEvent'])window['dispatchGWEvent']('banner_ad_shown',%f);", ratio));
	}

	private void showSplashAdFinish() {
		GWLog.debug(TAG, "开屏广告展示完成");
		ConchJNI.RunJS("if(window&&window['dispatchGWEvent'])window['dispatchGWEvent']('splashad_done');");
	}

	private void gamePause() {
		GWLog.debug(TAG, "游戏暂停");
		// Sent from onPause after the plugin itself has been paused.
		ConchJNI.RunJS("if(window&&window['dispatchGWEvent'])window['dispatchGWEvent']('game_pause');");
	}

	private void gameResume() {
		GWLog.debug(TAG, "游戏恢复");
		ConchJNI.RunJS("if(window&&window['dispatchGWEvent'])window['dispatchGWEvent']('game_resume');");
	}


	/**
	 * 登录
	 */
	private void doLogin() {
		// Success runs real-name verification and then a toast; failure only shows the SDK's
		// message.
		YXSDK.getInstance().login(this, new LoginCallback() {
			@Override
			public void onSuccess(String info) {
				Log.d(TAG, "onSuccess() called with: info = [" + info + "]");
				// 登录成功
				verifyRealName();
				showTips("登录成功");
			}

			@Override
			public void onFailure(String code, String msg) {
				Log.d(TAG, "onFailure() called with: code = [" + code + "], msg = [" + msg + "]");
				showTips(msg);
			}
		});
	}
	/**
	 * 实名认证
	 */
	private void verifyRealName() {
		// The status code is ignored.
		YXSDK.getInstance().realNameVerify(this, new RealNameCallback() {
			@Override
			public void onRealNameStatus(int code) {
			}
		});
	}

	/**
	 * 关闭banner 广告
	 */
	public void hideBannerAd() {
		// Only removes the banner views; the container's visibility is not changed here.
		FrameLayout bannerAdContainer = findViewById(R.id.fl_banner_container);
		bannerAdContainer.removeAllViews();
	}

	public void destroyBannerAd() {
		this.hideBannerAd();
		// A ratio of 0 tells the game that no banner space is taken.
		this.showBannerAdFinish(0);
	}

	/**
	 * 插屏广告（空实现）
	 */
	public void showInteractionAd() {
	}

	/**
	 * 展示激励视频
	 */
	public void showRewardAd() {
		// No ad params are passed for reward ads.
		YXSDK.getInstance().showRewardAd(this, null, new AdCallback() {
			// Set once the game has been sent reward_video_ad_done, so a later close sends nothing.
			private boolean finished;

			@Override
			public void onError(String adSource, String adType, String code, String msg) {
				// The toast shows whichever part is not empty: code "" and msg "timeout" show
				// "timeout"; code "E1" and msg "no fill" show "E1,no fill". The game always gets
				// code+","+msg, for example ",timeout".
				if("".equals(code)){
					showTips(msg);
				}else if("".equals(msg)){
					showTips(code);
				}else{
					showTips(code+","+msg);
				}
				// finished is set before dispatching, so a later onAdClose adds no second done
				// event.
				finished = true;
				showRewardAdFinish(false, code+","+msg);
			}

			@Override
			public void onAdLoadSuccess(String adSource, String adType) {
			}

			@Override
			public void onAdShow(String adSource, String adType, String adInfo) {
				showRewardAdSuccess();
				// GWUtil.checkRegister is called both when the ad shows and when it completes.
				GWUtil.checkRegister(MainActivity.this, true);
			}

			@Override
			public void onAdShowFailed(String adSource,String adType, String errMsg) {
				showTips(errMsg);
				finished = true;
				showRewardAdFinish(false, errMsg);
			}

			@Override
			public void onAdClicked(String adSource, String adType, String adInfo) {
				JSBridge.onAdClick("");
			}

			@Override
			public void onAdCompleted(String adSource, String adType, String adInfo) {
				finished = true;
				showRewardAdFinish(true,"");
				//广告展示完成，则执行注册
				GWUtil.checkRegister(MainActivity.this, true);

			}

			@Override
			public void onAdClose(String adSource, String adType, String adInfo) {
				// A close with no earlier completion or failure reports a failed reward with the
				// message "closed".
				if (!finished) {
					showRewardAdFinish(false, "closed");
				}
			}

			@Override
			public void onAdSkippedVideo(String adSource, String adType) {
			}
		});
	}


	/**
	 * banner广告
	 */
	public void showBannerAd() {

		//banner广告
		FrameLayout bannerAdContainer = findViewById(R.id.fl_banner_container);

		CommonAdParams adParams = new CommonAdParams();
		adParams.bannerContainer = bannerAdContainer;

		YXSDK.getInstance().showBannerAd(this, adParams, new AdCallback() {
			@Override
			public void onAdLoadSuccess(String adSource, String adType) {
				Log.d(TAG,"onAdLoadSuccess() called with: adSource = [" + adSource + "], adType = [" + adType +"]");
				bannerAdContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdShow(String adSource, String adType, String adInfo) {
				Log.d(TAG, "onAdShow() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
				bannerAdContainer.setVisibility(View.VISIBLE);

				// The ratio is the banner's measured height over the game container's: a 150 px
				// banner over 1920 px gives 0.078125.
				showBannerAdFinish((float)bannerAdContainer.getHeight() / gameContainer.getHeight());
			}

			@Override
			public void onAdShowFailed(String adSource, String adType, String errMsg) {
				Log.d(TAG, "onAdShowFailed() called with: adSource = [" + adSource + "], adType = [" + adType + "], errMsg = [" + errMsg + "]");
				bannerAdContainer.removeAllViews();
				bannerAdContainer.setVisibility(View.GONE);

				// Show failure and error both clear and hide the container and report a ratio of
				// 0.
				showBannerAdFinish(0);
			}

			@Override
			public void onAdClicked(String adSource, String adType, String adInfo) {
				Log.d(TAG, "onAdClicked() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
				JSBridge.onAdClick("");
			}

			@Override
			public void onAdCompleted(String adSource, String adType, String adInfo) {
				Log.d(TAG,"onAdCompleted() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
				// Completion and close both clear the banner and report a ratio of 0.
				destroyBannerAd();

			}
			@Override
			public void onAdClose(String adSource, String adType, String adInfo) {
				Log.d(TAG,"onAdClose() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
				destroyBannerAd();
			}

			@Override
			public void onAdSkippedVideo(String adSource, String adType) {
				Log.d(TAG,"onAdSkippedVideo() called with: adSource = [" + adSource + "], adType = [" + adType + "]");
			}

			@Override
			public void onError(String adSource, String adType, String code, String msg) {
				Log.d(TAG,"onError() called with: adSource = [" + adSource + "], adType = [" + adType + "], code = [" + code + "], msg = [" + msg + "]");
				bannerAdContainer.removeAllViews();
				bannerAdContainer.setVisibility(View.GONE);

				showBannerAdFinish(0);
			}
		});
	}

	public void showTips(String msg) {
		// Short toasts are used for all tips, including login results and reward-ad errors.
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}



}
