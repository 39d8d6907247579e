// Stand-in for the vivo ad SDK (an ad service, not part of this project): an interstitial, a dialog with a green placeholder; dismissing it closes the ad.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
	private final Activity mActivity;
	private final InterstitialAdParams mParams;
	private final IAdListener mListener;

	public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
		mActivity = activity;
		mParams = params;
		mListener = listener;
	}

	public void load() {
		VivoAdManager.answer(mActivity, mParams.positionId, mListener::onAdReady,
				() -> mListener.onAdFailed(new VivoAdError(40218, "no network")));
	}

	public void showAd() {
		Dialog dialog = new Dialog(mActivity);
		TextView view = VivoAdManager.paint(new TextView(mActivity), Color.rgb(40, 140, 60));
		view.setMinHeight(VivoAdManager.dp(mActivity, 250));
		dialog.setContentView(view);
		dialog.setOnDismissListener(d -> mListener.onAdClosed());
		dialog.show();
		mListener.onAdShow();
	}
}
