// Stand-in for the vivo ad SDK (an ad service, not part of this project): an interstitial request.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
	public final String positionId;

	InterstitialAdParams(String positionId) {
		this.positionId = positionId;
	}

	public static class Builder {
		private final String mPositionId;

		public Builder(String positionId) {
			mPositionId = positionId;
		}

		public InterstitialAdParams build() {
			return new InterstitialAdParams(mPositionId);
		}
	}
}
