// Stand-in for the vivo ad SDK (an ad service, not part of this project): a rewarded video request.
package com.vivo.mobilead.video;

public class VideoAdParams {
	public final String positionId;

	VideoAdParams(String positionId) {
		this.positionId = positionId;
	}

	public static class Builder {
		private final String mPositionId;

		public Builder(String positionId) {
			mPositionId = positionId;
		}

		public VideoAdParams build() {
			return new VideoAdParams(mPositionId);
		}
	}
}
