// Stand-in for the vivo ad SDK (an ad service, not part of this project): a unified (native express or float icon) request.
package com.vivo.mobilead.unified.base;

public class AdParams {
	public final String positionId;
	public int nativeExpressWidth;
	public int nativeExpressHeight;

	AdParams(String positionId) {
		this.positionId = positionId;
	}

	public static class Builder {
		private final AdParams mParams;

		public Builder(String positionId) {
			mParams = new AdParams(positionId);
		}

		public Builder setVideoPolicy(int policy) {
			return this;
		}

		public Builder setNativeExpressWidth(int widthDp) {
			mParams.nativeExpressWidth = widthDp;
			return this;
		}

		public Builder setNativeExpressHegiht(int heightDp) {
			mParams.nativeExpressHeight = heightDp;
			return this;
		}

		public AdParams build() {
			return mParams;
		}
	}
}
