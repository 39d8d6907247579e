// Stand-in for the vivo ad SDK (an ad service, not part of this project): answers every request on the main looper, filled with the device online and failed offline.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class VivoAdManager {
	private static final VivoAdManager sInstance = new VivoAdManager();

	public static VivoAdManager getInstance() {
		return sInstance;
	}

	public void repairNavigationBar(boolean repair) {
	}

	public static void answer(Context context, String positionId, Runnable filled, Runnable failed) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		boolean online = info != null && info.isConnected();
		Log.i("VivoAd", "request " + positionId + (online ? ": filled" : ": no network"));
		new Handler(Looper.getMainLooper()).post(online ? filled : failed);
	}

	/** A solid placeholder with the word AD. */
	public static <T extends TextView> T paint(T view, int color) {
		view.setText("AD");
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(color);
		return view;
	}

	public static int dp(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
