// Stand-in for the LayaAir engine's APK updater: no update server is here, so it reports 1
// (the installed APK is current) to the callback.
package layaair.autoupdateversion;

import android.content.Context;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
	public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
		// The callback fires inside the constructor, before it returns, where the real updater
		// asks its server first.
		callback.onReceiveValue(1);
	}
}
