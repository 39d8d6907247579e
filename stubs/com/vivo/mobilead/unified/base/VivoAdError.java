// Stand-in for the vivo ad SDK (an ad service, not part of this project): why a unified ad request failed.
package com.vivo.mobilead.unified.base;

public class VivoAdError extends com.vivo.mobilead.model.VivoAdError {
	public VivoAdError(int code, String msg) {
		super(code, msg);
	}
}
