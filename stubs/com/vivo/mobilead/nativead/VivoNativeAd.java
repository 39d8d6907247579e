// Stand-in for the vivo ad SDK (an ad service, not part of this project): the old native ad.
package com.vivo.mobilead.nativead;

public class VivoNativeAd {
}
