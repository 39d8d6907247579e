// Stand-in for the vivo ad SDK (an ad service, not part of this project): what a float icon reports.
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloaticonListener {
	void onAdShow();

	void onAdFailed(VivoAdError error);

	void onAdReady();

	void onAdClick();

	void onAdClose();
}
