// Stand-in for the vivo ad SDK (an ad service, not part of this project): what a banner or interstitial reports.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
	void onAdReady();

	void onAdShow();

	void onAdClick();

	void onAdClosed();

	void onAdFailed(VivoAdError error);
}
