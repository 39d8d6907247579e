// Stand-in for the vivo ad SDK (an ad service, not part of this project): what a native express ad reports.
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressListener {
	void onAdReady(VivoNativeExpressView view);

	void onAdFailed(VivoAdError error);

	void onAdClick(VivoNativeExpressView view);

	void onAdShow(VivoNativeExpressView view);

	void onAdClose(VivoNativeExpressView view);
}
