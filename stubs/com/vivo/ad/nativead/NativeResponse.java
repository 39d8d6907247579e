// Stand-in for the vivo ad SDK (an ad service, not part of this project): a native ad's response.
package com.vivo.ad.nativead;

public interface NativeResponse {
}
