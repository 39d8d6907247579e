package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/** The runtime side the engine is handed: it knows the activity that hosts the game. */
public class RuntimeProxy implements IPluginRuntimeProxy {
	private final Activity mActivity;

	public RuntimeProxy(Activity activity) {
		mActivity = activity;
	}
}
