// Stand-in for the LayaAir engine's script bridge: logs the script it would run in the game.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
	public static void RunJS(String script) {
		Log.i("ConchJNI", "RunJS " + script);
	}
}
