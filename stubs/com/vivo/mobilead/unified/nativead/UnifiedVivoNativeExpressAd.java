// Stand-in for the vivo ad SDK (an ad service, not part of this project): a native express ad; tapping its view closes it.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
	private final Activity mActivity;
	private final AdParams mParams;
	private final UnifiedVivoNativeExpressListener mListener;

	public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressListener listener) {
		mActivity = activity;
		mParams = params;
		mListener = listener;
	}

	public void loadAd() {
		VivoAdManager.answer(mActivity, mParams.positionId, () -> {
			VivoNativeExpressView view = new VivoNativeExpressView(mActivity, mParams.nativeExpressWidth, mParams.nativeExpressHeight);
			view.setOnClickListener(v -> mListener.onAdClose(view));
			mListener.onAdReady(view);
		}, () -> mListener.onAdFailed(new VivoAdError(40218, "no network")));
	}
}
