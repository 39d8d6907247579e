// Stand-in for the vivo ad SDK (an ad service, not part of this project): a banner, an orange placeholder of
// 320 x 50 dp, gone when the request fails.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
	private final TextView mAdView;
	private boolean mDestroyed;

	public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
		mAdView = VivoAdManager.paint(new TextView(activity), Color.rgb(230, 120, 0));
		mAdView.setMinWidth(VivoAdManager.dp(activity, 320));
		mAdView.setMinHeight(VivoAdManager.dp(activity, 50));
		VivoAdManager.answer(activity, params.positionId, () -> {
			if (mDestroyed) return;
			listener.onAdReady();
			listener.onAdShow();
		}, () -> {
			mAdView.setVisibility(View.GONE);
			if (!mDestroyed) listener.onAdFailed(new VivoAdError(40218, "no network"));
		});
	}

	public View getAdView() {
		return mAdView;
	}

	public void destroy() {
		mDestroyed = true;
	}
}
