// Stand-in for the vivo ad SDK (an ad service, not part of this project): a float icon, a blue 48 dp placeholder over the content; tapping it closes it.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloaticonAd {
	private final Activity mActivity;
	private final AdParams mParams;
	private final UnifiedVivoFloaticonListener mListener;
	private TextView mIcon;
	private boolean mDestroyed;

	public UnifiedVivoFloaticonAd(Activity activity, AdParams params, UnifiedVivoFloaticonListener listener) {
		mActivity = activity;
		mParams = params;
		mListener = listener;
	}

	public void loadAd() {
		VivoAdManager.answer(mActivity, mParams.positionId, () -> {
			if (!mDestroyed) mListener.onAdReady();
		}, () -> {
			if (!mDestroyed) mListener.onAdFailed(new VivoAdError(40218, "no network"));
		});
	}

	public void showAd(Activity activity, int x, int y) {
		int size = VivoAdManager.dp(activity, 48);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
		lp.leftMargin = x;
		lp.topMargin = y;
		mIcon = VivoAdManager.paint(new TextView(activity), Color.rgb(30, 110, 220));
		mIcon.setOnClickListener(v -> mListener.onAdClose());
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(mIcon, lp);
		mListener.onAdShow();
	}

	public void destroy() {
		mDestroyed = true;
		if (mIcon != null && mIcon.getParent() != null) ((ViewGroup) mIcon.getParent()).removeView(mIcon);
	}
}
