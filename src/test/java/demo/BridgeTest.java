/*
 * Robolectric tests for the non-ad bridge calls: exit confirmation, the policy link, toast,
 * vibration, dp/px conversion, status and navigation bar lookups, the cutout top margin and bitmap
 * download. Shadows record killed processes, started intents and vibration lengths. A loopback
 * HTTP server serves an in-memory PNG for the bitmap test.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/** The other bridge calls and the screen maths, on a 360 x 640 dp screen at density 3. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BridgeTest {
	private MainActivity activity;

	@Before
	public void start() {
		activity = Launch.startOnline().get();
	}

	@Test
	public void exitGameKillsOnConfirmOnlyAndExitAppAtOnce() {
		MainActivity.exitGame();
		// Choosing the negative button must leave the process alive.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		MainActivity.exitGame();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		// Clears the earlier kill so the exitApp check cannot pass on it.
		ShadowProcess.clearKilledProcesses();
		// No dialog here: the process must be killed by the call itself.
		MainActivity.exitApp();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void policyToastAndVibration() {
		MainActivity.openPolicy();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(MainActivity.policyUrl, intent.getDataString());

		MainActivity.showToast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		MainActivity.vibrate(true);
		// Long vibration is expected at 400 ms and short at 50 ms.
		assertEquals(400, shadowOf(vibrator).getMilliseconds());
		MainActivity.vibrate(false);
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void screenMaths() {
		// 10.2 × 3 = 30.6 gives 31, so dp2px rounds to nearest rather than truncating, which would
		// give 30.
		assertEquals(31, MainActivity.dp2px(10.2));
		// 541 / 3 = 180.33 gives 180 and 542 / 3 = 180.67 gives 181, so px2dp also rounds to
		// nearest.
		assertEquals(180, MainActivity.px2dp(541));
		assertEquals(181, MainActivity.px2dp(542));
		assertEquals(360, MainActivity.screenDPWidth);
		assertEquals(640, MainActivity.screenDPHeight);

		Resources res = activity.getResources();
		// The expected value is read from the system resource of the same name, so any other
		// lookup would fail here.
		assertEquals(res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android")),
				MainActivity.getStatusBarHeight(res));
		assertEquals(res.getBoolean(res.getIdentifier("config_showNavigationBar", "bool", "android")),
				MainActivity.checkDeviceHasNavigationBar(activity));

		WindowInsets noCutout = new WindowInsets.Builder().build();
		activity.getWindow().getDecorView().dispatchApplyWindowInsets(noCutout);
		// Insets without a cutout are expected to give a top margin of 0.
		assertEquals(0, MainActivity.screenTopMargin);
		// A cutout with a top safe inset of 80 px and a top bounding rect is expected to make the
		// top margin 80.
		DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(400, 0, 680, 80), null, null);
		activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
		assertEquals(80, MainActivity.screenTopMargin);
		// The margin is static, so it is reset for tests that run later.
		MainActivity.screenTopMargin = 0;
	}

	@Test
	public void httpBitmapIsDecodedOrNull() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		// Port 0 lets the system pick a free loopback port, read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/a.png");
			// Length -1 sends a 404 with no body.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
			if (found) png.writeTo(exchange.getResponseBody());
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			Bitmap bitmap = MainActivity.getHttpBitmap(base + "/a.png");
			assertEquals(3, bitmap.getWidth());
			assertEquals(2, bitmap.getHeight());
			// A 404 and a malformed URL must both yield null, not an exception.
			assertNull(MainActivity.getHttpBitmap(base + "/missing.png"));
			assertNull(MainActivity.getHttpBitmap("not a url"));
		} finally {
			// Stopped in finally so the server goes away even when an assertion fails.
			server.stop(0);
		}
	}
}
