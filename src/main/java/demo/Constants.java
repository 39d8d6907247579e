/*
 * Fixed strings for the log tag and the ad position ids, read from anywhere as static constants.
 */
package demo;

/** Log tag and the ad position ids; the real ids come from the vivo ad console. */
public class Constants {
	/**
	 * Tests filter logged messages by this tag, for example "showSysIntersAd========", so renaming
	 * it changes what they find.
	 */
	public static final String LogTag = "LayaBox";

	public static final String VIVO_BANNER_ID = "banner-position-id";
	public static final String VIVO_INTERSTITIAL_ID = "interstitial-position-id";
	public static final String NATIVE_POSITION_ID = "native-position-id";
	public static final String NATIVE_INTERS_POSITION_ID = "native-interstitial-position-id";
	public static final String FLOAT_ICON_POSITION_ID = "float-icon-position-id";
	public static final String VIDEO_POSITION_ID = "video-position-id";
}
