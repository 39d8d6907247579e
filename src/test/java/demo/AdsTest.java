/*
 * Robolectric tests drive MainActivity's static ad calls for banner, interstitial, native, float
 * icon and rewarded video ads. They then inspect the content view, dialogs, toasts and tagged
 * logs. Each test starts the activity online through Launch.startOnline, and
 * Launch.goOnline(false) later in a test sends subsequent requests down the failure path. Screen
 * numbers follow from the qualifiers: 360 × 3 = 1080 px wide and 640 × 3 = 1920 px high.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dy.hdzdz.vivo.R;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ads as the game calls them, on a 360 x 640 dp screen at density 3. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AdsTest {
	/**
	 * android.R.id.content, whose child 0 is the engine view, so a child count of 1 means no ad
	 * view is attached directly beside it.
	 */
	private ViewGroup content;

	@Before
	public void start() {
		content = Launch.startOnline().get().findViewById(android.R.id.content);
	}

	/**
	 * Runs every task queued on the main looper, so callbacks posted there have finished before
	 * the next assertion reads state.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bannerSitsAloneAtTheBottomCentreUntilHidden() {
		MainActivity.showBannerAd();
		// Showing twice and still expecting 2 children checks that a second call does not add a
		// second banner.
		MainActivity.showBannerAd();
		idle();
		assertEquals(2, content.getChildCount());
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).gravity);
		MainActivity.hideBannerAd();
		// The second hide must be harmless. There is no idle before the count, so removal is
		// expected to be immediate.
		MainActivity.hideBannerAd();
		assertEquals(1, content.getChildCount());
	}

	@Test
	public void interstitialIsTheSystemOneTwiceThenNativeAndSystemWhenNativeFails() {
		// intersCounts is static and would otherwise carry over from earlier calls, so it is
		// zeroed to make this the first interstitial.
		MainActivity.intersCounts = 0;
		MainActivity.showBannerAd();
		MainActivity.showIntersAd();
		idle();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		// The banner shown just before is expected to be gone once the interstitial shows.
		assertEquals(1, content.getChildCount());
		shown.dismiss();
		MainActivity.showIntersAd();
		idle();
		// The second call must open a new dialog, not reuse the dismissed one.
		assertTrue(ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		MainActivity.showFloatIcon(0.5, 0.5);
		idle();
		assertEquals(2, content.getChildCount());
		// Third call: the expected result is the native interstitial inside R.id.view_ad with its
		// container visible. The count of 1 shows the float icon was removed.
		MainActivity.showIntersAd();
		idle();
		ViewGroup inters = content.findViewById(R.id.view_ad);
		assertTrue(inters.getChildAt(0) instanceof VivoNativeExpressView);
		assertEquals(View.VISIBLE, ((View) inters.getParent()).getVisibility());
		assertEquals(1, content.getChildCount());

		// Offline, the native request fails, and the test expects the system interstitial as
		// fallback, seen only through its log line.
		Launch.goOnline(false);
		MainActivity.showIntersAd();
		idle();
		assertTrue(StartTest.logs(Constants.LogTag).contains("showSysIntersAd========"));
	}

	@Test
	public void nativeAdGoesToItsPlaceAndStaysHiddenWhenHiddenBeforeReady() {
		MainActivity.showNativeAd(0.1, 0.2, 0.5, 0.3);
		idle();
		ViewGroup place = MainActivity.nativeView.findViewById(R.id.view_ad_view);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) place.getLayoutParams();
		// Left margin: 0.1 × 1080 = 108 px plus 25. Top margin: 0.2 × 1920 = 384.
		assertEquals(108 + 25, lp.leftMargin);
		assertEquals(384, lp.topMargin);
		// Width 0.5 × 1080 = 540 px for the ad view itself.
		assertEquals(540, place.getChildAt(0).getLayoutParams().width);
		assertEquals(View.VISIBLE, MainActivity.nativeView.getVisibility());
		MainActivity.hideNativeAd();
		assertEquals(View.INVISIBLE, MainActivity.nativeView.getVisibility());

		MainActivity.showNativeAd(0.1, 0.2, 0.5, 0.3);
		// Hidden before the queued answer runs; after idle it must stay invisible, so a late ready
		// answer must not reveal it.
		MainActivity.hideNativeAd();
		idle();
		assertEquals(View.INVISIBLE, MainActivity.nativeView.getVisibility());
	}

	@Test
	public void floatIconStandsAloneAtItsPointAndGoesOnCloseOrFailure() {
		MainActivity.showFloatIcon(0.5, 0.25);
		idle();
		// A repeat call while an icon is up must still leave exactly one icon.
		MainActivity.showFloatIcon(0.5, 0.25);
		idle();
		assertEquals(2, content.getChildCount());
		View icon = content.getChildAt(1);
		// 0.5 × 1080 = 540 and 0.25 × 1920 = 480 px.
		assertEquals(540, ((FrameLayout.LayoutParams) icon.getLayoutParams()).leftMargin);
		assertEquals(480, ((FrameLayout.LayoutParams) icon.getLayoutParams()).topMargin);
		// Clicking the icon is expected to remove it from the content at once.
		icon.performClick();
		assertEquals(1, content.getChildCount());

		Launch.goOnline(false);
		MainActivity.showFloatIcon(0.5, 0.25);
		idle();
		assertEquals(1, content.getChildCount());
		// The failure message carries the error's toString text, so the log line must match that
		// format exactly.
		assertTrue(StartTest.logs(Constants.LogTag).contains("Floaticon onAdFailed:VivoAdError{code=40218, msg=no network}"));
	}

	@Test
	public void videoRewardRunsTheGamesScriptAndFailureShowsAToast() {
		MainActivity.showVideoAd();
		idle();
		// A completed reward must run exactly this script call, logged under ConchJNI.
		assertEquals("[RunJS videoShowComplete(true);]", StartTest.logs("ConchJNI").toString());

		Launch.goOnline(false);
		MainActivity.showVideoAd();
		idle();
		assertEquals("视频请求失败!请稍后", ShadowToast.getTextOfLatestToast());
		// Size still 1 means the failed request made no second script call.
		assertEquals(1, StartTest.logs("ConchJNI").size());
	}
}
