/*
 * A Robolectric test used as a launcher. It marks the network online, runs MainActivity through
 * its full setup lifecycle, and then replays each ";"-separated call from the calls property by
 * reflection. The other tests reuse goOnline and startOnline. Log output goes to stdout, so the
 * replayed calls can be watched.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Method;

/**
 * The start: puts the device online, starts MainActivity and makes each call of -Dcalls as the
 * game's script would through the bridge, e.g. -Dcalls="showBannerAd;showNativeAd 0.1 0.2 0.5 0.3".
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/**
	 * Replaces the active network with a Wi-Fi one in the CONNECTED or DISCONNECTED state, which
	 * connectivity checks then read.
	 */
	static void goOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
				online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/** Calls a public static method of MainActivity by name, its arguments converted to its parameter types. */
	static void call(String line) throws Exception {
		// "showNativeAd 0.1 0.2 0.5 0.3" splits into the name and four argument words.
		String[] words = line.trim().split("\\s+");
		for (Method m : MainActivity.class.getMethods()) {
			Class<?>[] types = m.getParameterTypes();
			// Matches by name and argument count only, so among overloads with the same count the
			// first in getMethods order wins, and that order is unspecified.
			if (!m.getName().equals(words[0]) || types.length != words.length - 1) continue;
			Object[] args = new Object[types.length];
			for (int i = 0; i < args.length; i++) {
				String w = words[i + 1];
				// double, int and boolean parameters are parsed, and anything else gets the raw
				// word. Boolean.valueOf gives false for any word but "true" ignoring case. A bad
				// number throws NumberFormatException.
				args[i] = types[i] == double.class ? Double.valueOf(w) : types[i] == int.class ? Integer.valueOf(w)
						: types[i] == boolean.class ? Boolean.valueOf(w) : w;
			}
			m.invoke(null, args);
			// Drains the main looper so posted work from this call finishes before the next one.
			shadowOf(Looper.getMainLooper()).idle();
			return;
		}
		throw new IllegalArgumentException("no bridge call " + line);
	}

	static ActivityController<MainActivity> startOnline() {
		goOnline(true);
		// setup runs create, start, postCreate, resume and makes the activity visible.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		startOnline();
		String calls = System.getProperty("calls", "");
		// Blank pieces are skipped, so an absent property or a trailing ";" makes no call.
		for (String line : calls.split(";")) {
			if (!line.isBlank()) call(line);
		}
	}
}
