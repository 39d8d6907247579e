// Stand-in for the vivo ad SDK (an ad service, not part of this project): a rewarded video, which plays through at once when shown.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoVideoAd {
	private final Activity mActivity;
	private final VideoAdParams mParams;
	private final VideoAdListener mListener;

	public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
		mActivity = activity;
		mParams = params;
		mListener = listener;
	}

	public void loadAd() {
		VivoAdManager.answer(mActivity, mParams.positionId, mListener::onAdLoad, () -> mListener.onNetError("no network"));
	}

	/**
	 * Nothing is displayed and the activity is ignored: start, completion and close fire in order
	 * before this returns, where the real SDK plays the video.
	 */
	public void showAd(Activity activity) {
		mListener.onVideoStart();
		mListener.onVideoCompletion();
		mListener.onVideoCloseAfterComplete();
	}
}
