// Stand-in for the vivo ad SDK (an ad service, not part of this project): a banner request.
package com.vivo.mobilead.banner;

public class BannerAdParams {
	public final String positionId;

	BannerAdParams(String positionId) {
		this.positionId = positionId;
	}

	public static class Builder {
		private final BannerAdParams mParams;

		public Builder(String positionId) {
			mParams = new BannerAdParams(positionId);
		}

		public Builder setRefreshIntervalSeconds(int seconds) {
			return this;
		}

		public BannerAdParams build() {
			return mParams;
		}
	}
}
