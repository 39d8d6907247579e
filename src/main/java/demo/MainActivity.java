/*
 * Hosts a full-screen game engine view and exposes static calls for ads, an SDK exit dialog,
 * vibration, toasts and a policy page. onCreate loads config and runs the update check; its
 * callback starts the engine only on the value 1, and initEngine then installs the engine view and
 * inflates two hidden native-ad overlays into it. onCreate fills static fields (the activity, the
 * content frame, screen size in dp, top and bottom insets), and the static ad methods read them,
 * so those methods depend on onCreate having run. Each ad flow builds params, creates an ad with a
 * listener and loads it; the listener's ready callback then shows or places the ad. Ad positions
 * arrive as fractions of the screen and are turned into pixels through dp2px plus the top inset.
 */
package demo;

import static demo.Constants.FLOAT_ICON_POSITION_ID;
import static demo.Constants.LogTag;
import static demo.Constants.NATIVE_INTERS_POSITION_ID;
import static demo.Constants.NATIVE_POSITION_ID;
import static demo.Constants.VIDEO_POSITION_ID;
import static demo.Constants.VIVO_BANNER_ID;
import static demo.Constants.VIVO_INTERSTITIAL_ID;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dy.hdzdz.vivo.R;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

public class MainActivity extends Activity {

	/** 网络设置页返回时的请求码 */
	public final static int AR_CHECK_UPDATE = 1;

	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;
	/**
	 * Set only at the end of initEngine, once mPlugin exists; the lifecycle callbacks check it so
	 * they never reach the plugin before the update check has started the engine.
	 */
	boolean isLoad = false;
	boolean isExit = false;

	public static MainActivity app;
	public static Activity mAppActivity;
	public static View mAppView;
	private static FrameLayout mFrameLayout;
	/**
	 * showNativeAd writes these and its ready callback reads them later, so a second request made
	 * before the first ad is ready moves that earlier ad to the newer position.
	 */
	static int realPxLeft;
	static int realPxTop;
	static int realPxWidth; //求在design分辩率下的实际坐标
	static int realPxHeight;
	/**
	 * Counts calls to showIntersAd; showIntersAd uses it to choose between the system interstitial
	 * and the native one.
	 */
	static int intersCounts = 0;
	public static  int screenDPWidth; //滤幕的dp宽度
	public static  int screenDPHeight;
	/**
	 * On API 28+ these are filled by the insets listener, not in onCreate itself. They stay 0
	 * until insets arrive and on screens that report no cutout rects.
	 */
	static int screenTopMargin = 0; //顶部刘海的高度
	static int screenBottomMargin = 0; //底部的导航栏高度
	/**
	 * Lets hideNativeAd cancel a pending native ad: showNativeAd clears it, hideNativeAd sets it,
	 * and the ready callback shows the ad only while it is still false.
	 */
	static boolean hadHide = false;


	public static SplashDialog mSplashDialog; //欢迎页窗口对象
	/**
	 * Bound to the main looper, so anything posted through it, such as the reward callback to
	 * script, runs on the UI thread.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestFeature has to come before any content is set, and setContentView only happens
		// later, in initEngine.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		JSBridge.mMainActivity = this;

		// Can start the engine synchronously inside this call when the config leaves update
		// handling off, because the callback then receives 1 at once. Without a network it shows
		// the settings dialog, and the engine waits for onActivityResult.
		checkApkUpdate(this);

		//Android API28 Support
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// Lets the layout extend into the cutout area. That is why the top safe inset is added
			// to every computed ad top.
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);

			// ORs onto the current flags, so flags set earlier on the decor view are kept.
			int flag = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			getWindow().getDecorView().setSystemUiVisibility(flag);

			getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
				/**
				 * Called when the window insets configuration has changed.
				 */
				@Override
				public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
					Log.d("notch", "onApplyWindowInsets");
					if (insets == null) return insets;
					DisplayCutout cutout = insets.getDisplayCutout();
					if (cutout == null) {
						Log.d("notch", "cutout == null, is not notch screen");
					} else {
						List<Rect> rects = cutout.getBoundingRects();
						if (rects == null || rects.size() == 0) {
							Log.d("notch", "rects == null || rects.size()==0, is not notch screen");
						} else {
							Log.d("notch", "rect size: " + rects.size());
							for (Rect rect : rects) {
								Log.e("notch", "cutout.getSafeInsetTop():" + cutout.getSafeInsetTop()
										+ ", cutout.getSafeInsetBottom():" + cutout.getSafeInsetBottom()
										+ ", cutout.getSafeInsetLeft():" + cutout.getSafeInsetLeft()
										+ ", cutout.getSafeInsetRight():" + cutout.getSafeInsetRight()
										+ ", cutout.rects:" + rect);
							}
							// The top comes from the cutout's safe inset, but the bottom comes
							// from the navigation bar resource, not from getSafeInsetBottom.
							screenTopMargin = cutout.getSafeInsetTop();
							screenBottomMargin = getNavigationBarHeight();
						}
					}
					return insets;
				}
			});
		}else {
			// No cutout API exists below API 28, so the status bar height is used as the top
			// offset.
			screenTopMargin = getStatusBarHeight(getResources());
			screenBottomMargin = getNavigationBarHeight();
			Log.e("notch", "cutout.getSafeInsetTop():" + screenTopMargin + ", cutout.getSafeInsetBottom():" + screenBottomMargin);
		}

		AndroidBug54971Workaround.assistActivity (findViewById(android.R.id.content));

		VivoAdManager.getInstance().repairNavigationBar(true);
		app = this;
		mAppActivity = this;
		mAppView = this.getWindow().getDecorView();

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		// Content frame that the banner is attached to; hideBannerAd treats null here as "nothing
		// to remove".
		mFrameLayout = getWindow().getDecorView().findViewById(android.R.id.content);

		// Must run before any ad positioning, since the fraction-to-pixel conversions multiply by
		// screenDPWidth and screenDPHeight.
		getAndroidScreenProperty();
	}

	private static VivoBannerAd mVivoBanner;
	public static void showBannerAd() {
		Log.d(LogTag, "showBannerAd======");

		// Removes and destroys the previous banner before the new one replaces mVivoBanner, so
		// repeated calls don't stack banner views.
		hideBannerAd();

		BannerAdParams.Builder builder = new BannerAdParams.Builder(VIVO_BANNER_ID);
		builder.setRefreshIntervalSeconds(30);
		mVivoBanner = new VivoBannerAd(mAppActivity, builder.build(), bannerAdLis);

		View bannerAdView = mVivoBanner.getAdView();

		// If the SDK returns no view, nothing is attached, but mVivoBanner still holds the new ad
		// for the next hide.
		if (null != bannerAdView) {

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Bottom-centre with no margin; screenBottomMargin is not applied, so the banner sits
			// on the bottom edge of the content frame.
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			layoutParams.bottomMargin = 0;

			mFrameLayout.addView(bannerAdView, layoutParams);
		}
	}

	public static void hideBannerAd() {
		Log.d(LogTag, "hideBannerAd======");

		// Returns early when called before onCreate or before any banner was created.
		if(mFrameLayout==null || mVivoBanner==null) return;

		View bannerAdView = mVivoBanner.getAdView();

		mFrameLayout.removeView(bannerAdView);
		if(mVivoBanner!=null)
			mVivoBanner.destroy();
	}

	public static void showIntersAd() {
		Log.d(LogTag, "showIntersAd========");
		//插屏广告次数累计
		intersCounts++;
		// The counter goes up before the test, so calls 1 and 2 show the system interstitial and
		// call 3 onward tries the native interstitial.
		if(intersCounts<=2) {
			showSysIntersAd();
		} else {
			showIntersNativeAd();
		}
	}

	public static void showSysIntersAd() {
		Log.d(LogTag, "showSysIntersAd========");

		InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(VIVO_INTERSTITIAL_ID);

		// Each call replaces the field, and the shared listener shows whichever ad the field holds
		// when it becomes ready.
		mVivoInterstitialAd = new VivoInterstitialAd(mAppActivity, builder.build(), intersListener);
		mVivoInterstitialAd.load();
	}

	private static VivoInterstitialAd mVivoInterstitialAd;
	private static IAdListener intersListener=new IAdListener() {
		@Override
		public void onAdReady() {
			// Shows the ad as soon as its material has loaded, with no wait for a later trigger.
			if (null != mVivoInterstitialAd) {
				/**
				 * 调用广告，展示广告，
				 * 当广告素材加载完成，开放接口接入方在适宜的时机调用该方法播放广告
				 */
				mVivoInterstitialAd.showAd();
			}
			Log.d(LogTag, "inters onAdReady");
		}
		@Override
		public void onAdShow() {
			Log.d(LogTag, "inters onAdShow");
			// The banner is removed when an interstitial appears, and nothing in this listener
			// puts it back on close.
			hideBannerAd();
		}
		@Override
		public void onAdClick() {}
		@Override
		public void onAdClosed() {
			Log.d(LogTag, "inters onAdClosed");
		}
		@Override
		public void onAdFailed(VivoAdError error) {
			Log.d(LogTag, "inters onAdFailed : "+error);
		}
	};

	private static VivoNativeAd mVivoNativeAd;
	private static NativeResponse mNativeResponse;

	static View nativeView;
	private static UnifiedVivoNativeExpressAd nativeExpressAd;

	private static UnifiedVivoNativeExpressAd intersNativeExpressAd;

	/**
	 * Must run after setContentView: it adds both overlays to the content area's first child, the
	 * engine view, which must be a ViewGroup for the cast. Both overlays fill their parent and
	 * start invisible. The full-screen interstitial layer is added second, so it draws above the
	 * small native layer.
	 */
	void  initNativeView() {
		Log.d(LogTag, "initNativeView========================");
		FrameLayout.LayoutParams intersLayoutParams = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Inflated without a parent; the layout params are supplied when addView is called.
		nativeView = getLayoutInflater().inflate(R.layout.view_ad_native2, null, false);

		// 加到内容区的第一个子视图中
		View decorView = getWindow().getDecorView();
		ViewGroup contentView = decorView.findViewById(android.R.id.content);
		ViewGroup childView = (ViewGroup)contentView.getChildAt(0);
		ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		childView.addView(nativeView, lp);

		mNativeAdContent = nativeView.findViewById(R.id.view_ad_view);
		// Both the container and its overlay start hidden; the native ready callback makes them
		// visible together.
		mNativeAdContent.setVisibility(View.INVISIBLE);
		bgView = nativeView.findViewById(R.id.view_icon);
		bgView.setVisibility(View.INVISIBLE);

		intersNativeView = getLayoutInflater().inflate(R.layout.activity_native, null, false);
		childView.addView(intersNativeView, intersLayoutParams);
		mIntersNativeAdContent = intersNativeView.findViewById(R.id.view_ad);
		// A click listener makes the overlay clickable, so while it is visible it takes taps that
		// would otherwise reach the game underneath.
		intersNativeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.e(LogTag, "intersNativeView");
			}
		});
		intersNativeView.setVisibility(View.INVISIBLE);
	}


	static View vvv;

	private static ViewGroup mNativeAdContent;

	/**
	 * Arguments are fractions of the screen. For example, left 0.1 on a 360 dp wide screen at
	 * density 3 gives 36 dp, then (int)(108 + 0.5) = 108 px. Top 0.5 on a 640 dp tall screen gives
	 * 960 px, plus the top inset.
	 */
	public static void showNativeAd(double left,double top,double width,double height) {
		Log.e(LogTag, "showNativeAd=> left: " + left + ", top: " + top +", width: " + width +", height: " + height);

		realPxLeft = dp2px(left*screenDPWidth);
		realPxTop = dp2px(top*screenDPHeight)+screenTopMargin;
		realPxWidth = dp2px(width*screenDPWidth);
		realPxHeight = dp2px(height*screenDPHeight);
		hadHide=false;

		//新的接口方式
		AdParams.Builder builder = new AdParams.Builder(NATIVE_POSITION_ID);
		builder.setVideoPolicy(1);
		builder.setNativeExpressWidth(180);
		nativeExpressAd = new UnifiedVivoNativeExpressAd(mAppActivity, builder.build(), new UnifiedVivoNativeExpressListener() {

			@Override
			public void onAdReady(VivoNativeExpressView nativeExpressView) {
				Log.d(LogTag, "VivoNativeExpressView onAdReady: " + nativeExpressView);
				// Clears any earlier ad, so the container holds only the newest one.
				mNativeAdContent.removeAllViews();

				RelativeLayout.LayoutParams adLayoutParams =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				// Margins go on the container, not on the ad view. The left edge gets a fixed 25
				// px shift on top of the computed position.
				adLayoutParams.leftMargin = realPxLeft+25;
				adLayoutParams.topMargin = realPxTop;
				mNativeAdContent.addView(nativeExpressView);
				// If hideNativeAd ran while the ad was loading, the ad is still added but left
				// hidden until the next request replaces it.
				if(!hadHide) {
					mNativeAdContent.setLayoutParams(adLayoutParams);
					mNativeAdContent.setVisibility(View.VISIBLE);
					nativeView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
				Log.d(LogTag, "NativeExpressAd onAdFailed: " + vivoAdError.toString());
			}

			@Override
			public void onAdClick(VivoNativeExpressView view) {
				Log.d(LogTag, "VivoNativeExpressView onAdClick");
			}

			@Override
			public void onAdShow(VivoNativeExpressView view) {
				Log.d(LogTag, "VivoNativeExpressView onAdShow");
			}

			@Override
			public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
				// Close only hides the overlay; the ad view stays in the container until the next
				// onAdReady clears it.
				nativeView.setVisibility(View.INVISIBLE);
			}
		});

		nativeExpressAd.loadAd();
	}

	static ImageView nativeImageView; //原生广告
	static ImageView bgView;

	/**
	 * Hiding native ads also destroys the float icon. hadHide is set only once the native overlay
	 * exists.
	 */
	public static void hideNativeAd() {
		Log.d(LogTag, "hideNativeAd===============");
		if(nativeView!=null) {
			hadHide = true;
			nativeView.setVisibility(View.INVISIBLE);
		}
		if(unifiedVivoFloaticonAd!=null) {
			unifiedVivoFloaticonAd.destroy();
		}


	}

	private static ViewGroup mIntersNativeAdContent;
	private static View intersNativeView;
	/**
	 * The request size is the container's laid-out size converted from px to dp, for example 1080
	 * px at density 3 is 360 dp. Before layout, getWidth and getHeight return 0.
	 */
	public static void showIntersNativeAd() {
		Log.d(LogTag, "showIntersNativeAd==============");

		AdParams.Builder builder = new AdParams.Builder(NATIVE_INTERS_POSITION_ID);
		builder.setVideoPolicy(1);
		builder.setNativeExpressWidth(px2dp(mIntersNativeAdContent.getWidth()));
		builder.setNativeExpressHegiht(px2dp(mIntersNativeAdContent.getHeight()));
		Log.d(LogTag, "wwww: " + px2dp(mIntersNativeAdContent.getWidth()));
		Log.d(LogTag, "hhhh: " + px2dp(mIntersNativeAdContent.getHeight()));
		intersNativeExpressAd = new UnifiedVivoNativeExpressAd(mAppActivity, builder.build(), new UnifiedVivoNativeExpressListener() {

			@Override
			public void onAdReady(VivoNativeExpressView nativeExpressView) {
				Log.d(LogTag, "inters VivoNativeExpressView: " + nativeExpressView);
				// Replaces any previous ad, shows the full-screen layer and destroys the float
				// icon so it doesn't remain over the interstitial.
				mIntersNativeAdContent.removeAllViews();
				mIntersNativeAdContent.addView(nativeExpressView);

				intersNativeView.setVisibility(View.VISIBLE);

				if(unifiedVivoFloaticonAd!=null)
					unifiedVivoFloaticonAd.destroy();

			}

			@Override
			public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
				Log.d(LogTag, "inters NativeExpressAd onAdFailed: " + vivoAdError.toString());
				//如果没有广告，就回显插屏广告
				showSysIntersAd();
			}

			@Override
			public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
			}

			@Override
			public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
			}

			@Override
			public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
				intersNativeView.setVisibility(View.INVISIBLE);
			}

		});

		intersNativeExpressAd.loadAd();
	}

	//浮标广告
	public static void showFloatIcon(double left,double top) {

		Log.d(LogTag, "showFloatIcon=================");
		// The old icon is destroyed before the field is replaced, so only the newest icon ad is
		// kept in the field.
		if(unifiedVivoFloaticonAd!=null)
			unifiedVivoFloaticonAd.destroy();

		AdParams adParams = new AdParams.Builder(FLOAT_ICON_POSITION_ID).build();
		unifiedVivoFloaticonAd = new UnifiedVivoFloaticonAd(mAppActivity, adParams, new UnifiedVivoFloaticonListener() {

			@Override
			public void onAdShow() {
				Log.i(LogTag, "Floaticon onAdShow");
			}

			@Override
			public void onAdFailed(@NonNull com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
				Log.i(LogTag, "Floaticon "+"onAdFailed:" + vivoAdError.toString());
				if(unifiedVivoFloaticonAd!=null)
					unifiedVivoFloaticonAd.destroy();
			}

			@Override
			public void onAdReady() {
				Log.i(LogTag, "Floaticon onAdReady");

				//开始显示
				int leftPx = dp2px(left*screenDPWidth);
				int topPx = dp2px(top*screenDPHeight)+screenTopMargin;

				Log.i(LogTag, "Floaticon "+"show:" +leftPx +", "+topPx);
				unifiedVivoFloaticonAd.showAd(mAppActivity, leftPx, topPx);
			}

			@Override
			public void onAdClick() {
				Log.i(LogTag, "Floaticon onAdClick");

			}

			@Override
			public void onAdClose() {
				Log.i(LogTag, "Floaticon "+"onAdClose");
				if(unifiedVivoFloaticonAd!=null)
					unifiedVivoFloaticonAd.destroy();
			}
		});
		unifiedVivoFloaticonAd.loadAd();
	}

	private static UnifiedVivoFloaticonAd unifiedVivoFloaticonAd;

	public static void showVideoAd() {
		Log.d(LogTag, "showVideoAd=================");

		VideoAdParams.Builder builder = new VideoAdParams.Builder(VIDEO_POSITION_ID);
		// Replaces the field each call; the shared listener shows whichever video ad the field
		// holds when it loads.
		mVivoVideoAd = new VivoVideoAd(mAppActivity, builder.build(), videoListener);
		mVivoVideoAd.loadAd(); //调用广告加载,设置videoListener监听
	}

	private static VivoVideoAd mVivoVideoAd;
	static VideoAdListener videoListener = new VideoAdListener() {
		@Override
		public void onAdLoad() {
			//广告加载成功后,我们及时调用广告展示.
			Log.d(LogTag, "video广告请求成功");
			mVivoVideoAd.showAd(mAppActivity);
		}

		@Override
		public void onAdFailed(String msg) {
			Log.d(LogTag, "video广告请求失败: " + msg);
			// Failures only toast; no result is sent to script, so the game gets no false callback
			// here.
			TToast.show(mAppActivity, "视频请求失败!请稍后");
		}

		@Override
		public void onVideoStart() {
		}

		@Override
		public void onVideoCompletion() {
			Log.d(LogTag, "视频播放完成，奖励发放成功");

		}

		@Override
		public void onVideoClose(int position) {
			Log.d(LogTag, "视频播放被用户中断");

		}

		@Override
		public void onVideoCloseAfterComplete() {
			Log.d(LogTag, "onVideoCloseAfterComplete");
			Log.e(LogTag, "给用户发放奖励.");
			// The reward is reported to script only on close after completion, not on
			// onVideoCompletion or an early close. It is posted to the main thread before the
			// script call runs.
			m_Handler.post(new Runnable() {
				public void run() {
					Log.d(LogTag, "videoShowComplete====22222");
					ConchJNI.RunJS("videoShowComplete(true);");
				}
			});
		}

		@Override
		public void onVideoError(String msg) {
			Log.d(LogTag, "视频播放错误 " + msg);

			TToast.show(mAppActivity, "视频播放错误");

		}

		@Override
		public void onFrequency()
		{
			//广告请求的过于频繁时的回调
			Log.d(LogTag, "广告请求过于频繁");
			TToast.show(mAppActivity, "视频请求失败!请稍后");

		}

		@Override
		public void onRequestLimit() {
		}

		@Override
		public void onNetError(String s)
		{
			Log.d(LogTag, "onNetError"+s);
			TToast.show(mAppActivity, "视频请求失败!请稍后");
		}
	};

	/**
	 * Logging only; a failed or closed banner is not retried here.
	 */
	private static IAdListener bannerAdLis = new IAdListener() {
		@Override
		public void onAdReady() {
			Log.d(LogTag, "banner onAdReady");
		}

		@Override
		public void onAdShow() {
			Log.d(LogTag, "banner onAdShow");
		}

		@Override
		public void onAdClick() {
			Log.d(LogTag, "banner onAdClick");
		}

		@Override
		public void onAdClosed() {
			Log.d(LogTag, "banner onAdClosed");
		}

		@Override
		public void onAdFailed(VivoAdError error) {
			Log.d(LogTag, "banner reason: " + error);
		}
	};

	public static void exitGame() {
		Log.d(LogTag, "exitGame~~~~~~~~");
		// The process is killed only when the user confirms; cancel leaves the game running.
		VivoUnionSDK.exit(mAppActivity, new VivoExitCallback() {
			@Override
			public void onExitConfirm() {
				android.os.Process.killProcess(android.os.Process.myPid());
			}

			@Override
			public void onExitCancel() {

			}
		});

	}

	public static void exitApp() {
		// Kills the process right away, with no dialog and no lifecycle callbacks.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static String policyUrl = "https://policy.example/PrivacyPolicy/policy.html";
	public static void openPolicy() {
		Log.e(LogTag, "openPolicy========");
		// Opens the page in whatever app handles ACTION_VIEW for this URI.
		Uri uri = Uri.parse(policyUrl);
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(uri);
		mAppActivity.startActivity(intent);
	}

	public static void showToast(String text) {
		TToast.show(mAppActivity, text);
	}

	public static void vibrate(boolean isLong) {
		Vibrator vibrator = (Vibrator) MainActivity.mAppActivity.getSystemService(Context.VIBRATOR_SERVICE);
		if (isLong) {
			// A long buzz is 400 ms and a short one 50 ms.
			vibrator.vibrate(400);
		} else {
			vibrator.vibrate(50);
		}
	}
	/**
	 * Needs app to be set in onCreate. Adding 0.5 before truncation rounds to nearest for positive
	 * values, for example 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
	 */
	public static int dp2px(double dp) {
		final float scale = app.getApplicationContext().getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Inverse of dp2px with the same rounding, for example 1080 px at density 2.75 gives 392.7 +
	 * 0.5, so 393 dp.
	 */
	public static int px2dp(double px) {
		final float scale = app.getApplicationContext().getResources().getDisplayMetrics().density;
		return (int) (px / scale + 0.5);
	}

	public void getAndroidScreenProperty()
	{
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels; // 屏幕宽（像素，如：480px）
		int screenHeight = dm.heightPixels; // 屏幕高（像素，如：800p）

		float density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
		int densityDpi = dm.densityDpi; // 屏幕密度dpi（120 / 160 / 240）
		// 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
		int screenWidthDip = (int) (screenWidth / density); // 屏幕宽（dp，如：320dp）
		int screenHeightDip = (int) (screenHeight / density);// 屏幕高（dp，如：533dp）

		Log.d(LogTag,"屏幕宽度（像素）：" + screenWidth);

		Log.d(LogTag,"屏幕高度（像素）：" + screenHeight);

		Log.d(LogTag,"屏幕密度（0.75 / 1.0 / 1.5）：" + density);

		Log.d(LogTag,"屏幕密度dpi（120 / 160 / 240）：" + densityDpi);

		Log.d(LogTag,"屏幕宽度（dp）：" + screenWidthDip);

		Log.d(LogTag,"屏幕高度（dp）：" + screenHeightDip);

		screenDPWidth = screenWidthDip;
		screenDPHeight = screenHeightDip;

	}

	/**
	 * Blocking network call, so it cannot run on the main thread. It returns null if the
	 * connection, the stream or the decode fails, and only the connect step has the 6 s timeout.
	 */
	public static Bitmap getHttpBitmap(String url) {
		Bitmap bitmap = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();

			conn.setConnectTimeout(6000);
			conn.setDoInput(true);
			conn.setUseCaches(false);

			try (InputStream is = conn.getInputStream()) {
				bitmap = BitmapFactory.decodeStream(is);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) conn.disconnect();
		}
		return bitmap;
	}

	/**
	 * 获取导航栏高度
	 * @return
	 */
	private int getNavigationBarHeight(){
		// Returns 0 when the device check finds no navigation bar, so the bottom margin is then 0.
		if(checkDeviceHasNavigationBar(getApplicationContext())){
			Resources resources = getResources();
			int resourceId = resources.getIdentifier("navigation_bar_height",
					"dimen", "android");
			//获取NavigationBar的高度
			int height = resources.getDimensionPixelSize(resourceId);
			Log.v("notch", "Navi height:" +height);
			return height;
		}
		return 0;
	}

	/**
	 * 检查是否存在虚拟按键栏
	 *
	 * @param context
	 * @return
	 */
	public static boolean checkDeviceHasNavigationBar(Context context) {
		// Starts from the platform bool resource, then lets a system property read through
		// reflection override it: "1" forces no bar and "0" forces one. Any other value, or a
		// failed lookup, keeps the resource result.
		boolean hasNavigationBar = false;
		Resources rs = context.getResources();
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id > 0) {
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {

		}
		return hasNavigationBar;

	}

	/**
	 * 获取状态栏高度
	 * @param res
	 * @return
	 */
	public static int getStatusBarHeight(Resources res) {
		// Depends on the platform dimen existing; getIdentifier returns 0 otherwise, and
		// getDimensionPixelSize then throws.
		return res.getDimensionPixelSize(
				res.getIdentifier("status_bar_height", "dimen", "android")
		);
	}


	/**
	 * 初始化游戏引擎
	 */
	public void initEngine()
	{
		// The proxy and options have to be set before game_plugin_init, and the view exists only
		// after init, so this order is fixed.
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize", "true");
		mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
		mPlugin.game_plugin_init(3);
		setContentView(mPlugin.game_plugin_get_view());
		// This needs the content area to already hold a child, which exists only after
		// setContentView above.
		initNativeView();
		isLoad = true;
	}

	/**
	 * 设备是否打开网络
	 *
	 * @param context
	 * @return
	 */
	public boolean isOpenNetwork(Context context) {
		// When the config turns network checking off, this reports a connection without querying
		// the system.
		if( config.GetInstance().m_bCheckNetwork == false )
			return true;
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		//getActiveNetworkInfo() 附加网络信息
		if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}
	/**
	 * 设置网络
	 * @param context
	 * @param p_nType 从设置页返回时的请求码
	 */
	public void settingNetwork(final Context context, final int p_nType) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					Intent intent = null;
					// 判断手机系统的版本 即API大于10 就是3.0或以上版本
					if (Integer.valueOf(android.os.Build.VERSION.SDK) > 10) {
						intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					} else {
						intent = new Intent();
						ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
						intent.setComponent(component);
						intent.setAction("android.intent.action.VIEW");
					}
					((Activity) context).startActivityForResult(intent, p_nType);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// "No" closes the activity, and since the engine never started, the game ends
				// here.
				dialog.cancel();
				((Activity) context).finish();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 检测apk是否有更新
	 * @param context
	 * @param callback
	 */
	public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
		//检测网络连接
		if( isOpenNetwork(context)  ) //有网络的时候..
		{
			// A missing key defaults to "0". Any other value hands the decision to AutoUpdateAPK,
			// which passes its result to the callback; "0" skips it and reports 1 at once.
			if( "0".equals( config.GetInstance().getProperty("IsHandleUpdateAPK", "0") ) == false )
			{
				Log.e("0", "==============Java流程 checkApkUpdate");
				AutoUpdateAPK update = new AutoUpdateAPK(context, new ValueCallback<Integer>() {
					@Override
					public void onReceiveValue(Integer value) {
						Log.e("", ">>>>>>>>>>>>>>>>>>");
						callback.onReceiveValue(value);
					}
				});
			}
			else
			{
				Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
				callback.onReceiveValue(1);
			}
		}else{
			// Returning from the settings page re-runs the whole check, config reload included,
			// through onActivityResult.
			settingNetwork(context,AR_CHECK_UPDATE);
		}
	}

	/**
	 * 读取配置后检测apk更新
	 * @param context
	 */
	public void checkApkUpdate(final Context context) {
		// Config is loaded from the class-path asset before the checks that read it, and it is
		// reloaded on each call, including the retry from onActivityResult.
		InputStream f = getClass().getResourceAsStream("/assets/config.ini");
		config.GetInstance().init(f);

		this.checkApkUpdate(context, new ValueCallback<Integer>() {
			@Override
			public void onReceiveValue(Integer value) {
				// Only 1 starts the engine; any other value closes the activity.
				if( value== 1 )
					initEngine();
				else
					finish();
			}
		});
	}

	public static void doPay(int point) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The result code is ignored, so returning from the settings page reruns the check whether
		// or not the network was changed.
		if (requestCode == AR_CHECK_UPDATE) {
			checkApkUpdate(this);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The plugin exists only after initEngine, so pause, resume and destroy go through only
		// once isLoad is true.
		if( isLoad )
			mPlugin.game_plugin_onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if( isLoad )
			mPlugin.game_plugin_onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if( isLoad )
			mPlugin.game_plugin_onDestory();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
