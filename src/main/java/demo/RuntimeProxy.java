/*
 * The constructor takes the activity but keeps nothing of it, and the class declares no members of
 * its own.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/** The runtime side the engine is handed for the activity that hosts the game. */
public class RuntimeProxy implements IPluginRuntimeProxy {
	public RuntimeProxy(Activity activity) {
	}
}
