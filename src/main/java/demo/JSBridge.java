/*
 * One static slot shared by every caller, null until something assigns it.
 */
package demo;

import android.app.Activity;

/** What the game's script reaches through the engine's bridge: the running activity. */
public class JSBridge {
	public static Activity mMainActivity;
}
