// Stand-in for the vivo ad SDK (an ad service, not part of this project): what a rewarded video reports.
package com.vivo.ad.video;

public interface VideoAdListener {
	void onAdLoad();

	void onAdFailed(String msg);

	void onVideoStart();

	void onVideoCompletion();

	void onVideoClose(int position);

	void onVideoCloseAfterComplete();

	void onVideoError(String msg);

	void onFrequency();

	void onRequestLimit();

	void onNetError(String msg);
}
