/*
 * Robolectric tests of MainActivity's start-up. An online start is expected to load the engine
 * with both ad layers inside it. An offline start offers wireless settings and starts on return.
 * Below API 28 the status bar height becomes the top margin. Lifecycle callbacks must reach the
 * engine, and the keyboard resize helper is checked on its own content view. Engine calls are
 * observed through messages logged under GameEngine.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dy.hdzdz.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Message text only, in logged order, for every entry under the tag; AdsTest and BridgeTest
	 * use it too.
	 */
	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/** The engine view, the content's first child, holding both ad layers invisibly. */
	static void assertEngineWithAdLayers(Activity activity) {
		// The content's first child is taken as the engine view. Both ad layers must be its direct
		// children, not siblings of it.
		ViewGroup engine = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(engine, MainActivity.nativeView.getParent());
		assertEquals(View.INVISIBLE, MainActivity.nativeView.findViewById(R.id.view_ad_view).getVisibility());
		// The interstitial layer is the parent of R.id.view_ad, not that view itself.
		View inters = (View) engine.findViewById(R.id.view_ad).getParent();
		assertSame(engine, inters.getParent());
		assertEquals(View.INVISIBLE, inters.getVisibility());
	}

	@Test
	public void startOnlineRunsTheEngineUnderBothAdLayers() {
		MainActivity activity = Launch.startOnline().get();
		assertEngineWithAdLayers(activity);
		// Exact strings, so any change to the init options or call order must be matched here.
		assertEquals(List.of("game_plugin_init(3) options {localize=true, gameUrl=http://stand.alone.version/index.js}",
				"game_plugin_onResume"), logs("GameEngine"));
	}

	@Test
	public void offlineStartOffersSettingsAndStartsTheEngineOnReturn() {
		Launch.goOnline(false);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle().toString());
		// Pausing and resuming while offline must not start the engine, so GameEngine has logged
		// nothing.
		controller.pause().resume();
		assertTrue(logs("GameEngine").isEmpty());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button is expected to open wireless settings for a result, under
		// AR_CHECK_UPDATE.
		ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
		assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

		Launch.goOnline(true);
		// The result is delivered directly after going back online, and the engine must then start
		// with both layers.
		activity.onActivityResult(MainActivity.AR_CHECK_UPDATE, Activity.RESULT_OK, null);
		assertEngineWithAdLayers(activity);

		Launch.goOnline(false);
		MainActivity declined = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Declining the offline dialog is expected to finish the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(declined.isFinishing());
	}

	@Test
	public void freshStartBelowApi28TakesTheStatusBarAsTopMargin() {
		// Clears static state left by earlier starts in this JVM, so this start runs as a fresh
		// one.
		MainActivity.app = null;
		MainActivity.mAppActivity = null;
		int sdk = Build.VERSION.SDK_INT;
		// Forces SDK_INT to API 27 by reflection; the finally block restores it so later tests see
		// the real level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
		try {
			MainActivity activity = Launch.startOnline().get();
			assertEngineWithAdLayers(activity);
			assertEquals(MainActivity.getStatusBarHeight(activity.getResources()), MainActivity.screenTopMargin);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
			MainActivity.screenTopMargin = 0;
		}
	}

	@Test
	public void lifecycleReachesTheLoadedEngine() {
		Launch.startOnline().pause().resume().destroy();
		// subList(1, 5) skips the init entry and checks resume, pause, resume, destroy in that
		// order.
		assertEquals(List.of("game_plugin_onResume", "game_plugin_onPause", "game_plugin_onResume", "game_plugin_onDestory"),
				logs("GameEngine").subList(1, 5));
	}

	@Test
	public void keyboardShrinksTheContentsChildUntilTheFrameIsFullAgain() {
		Rect visible = new Rect(0, 0, 100, 1000);
		// Overrides the visible frame so each layout pass reads whatever rect the test has set.
		FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication()) {
			@Override
			public void getWindowVisibleDisplayFrame(Rect outRect) {
				outRect.set(visible);
			}
		};
		AndroidBug54971Workaround.assistActivity(content);
		// Dispatched before any child exists, so the helper must return without storing a height.
		content.getViewTreeObserver().dispatchOnGlobalLayout();
		View child = new View(content.getContext());
		content.addView(child, new FrameLayout.LayoutParams(-1, -1));
		content.layout(0, 0, 100, 1000);

		visible.bottom = 600;
		content.getViewTreeObserver().dispatchOnGlobalLayout();
		// The frame is 600 against content 1000 high, so the child takes 600.
		assertEquals(600, child.getLayoutParams().height);
		visible.bottom = 1000;
		content.getViewTreeObserver().dispatchOnGlobalLayout();
		// 1000 is not shorter than 1000, so the child goes back to MATCH_PARENT.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, child.getLayoutParams().height);
	}
}
