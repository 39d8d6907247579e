// Stand-in for the LayaAir engine: keeps its options, shows a solid placeholder where the game's
// canvas would be, and logs init and each lifecycle call.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
	private static final String TAG = "GameEngine";
	private final Context mContext;
	private final Map<String, String> mOptions = new LinkedHashMap<>();
	private FrameLayout mView;

	public GameEngine(Context context) {
		mContext = context;
	}

	@Override
	public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
		// The placeholder runs no game, so it never calls back into the runtime.
	}

	@Override
	public void game_plugin_set_option(String key, String value) {
		mOptions.put(key, value);
	}

	@Override
	public void game_plugin_init(int threadMode) {
		mView = new FrameLayout(mContext);
		View canvas = new View(mContext);
		canvas.setBackgroundColor(Color.rgb(30, 60, 90));
		mView.addView(canvas, new FrameLayout.LayoutParams(-1, -1));
		Log.i(TAG, "game_plugin_init(" + threadMode + ") options " + mOptions);
	}

	@Override
	public View game_plugin_get_view() {
		return mView;
	}

	@Override
	public void game_plugin_onPause() {
		Log.i(TAG, "game_plugin_onPause");
	}

	@Override
	public void game_plugin_onResume() {
		Log.i(TAG, "game_plugin_onResume");
	}

	@Override
	public void game_plugin_onDestory() {
		Log.i(TAG, "game_plugin_onDestory");
	}
}
