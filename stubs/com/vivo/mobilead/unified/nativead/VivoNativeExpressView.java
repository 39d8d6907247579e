// Stand-in for the vivo ad SDK (an ad service, not part of this project): a native express ad's view, a purple placeholder sized from the request in dp.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

public class VivoNativeExpressView extends TextView {
	VivoNativeExpressView(Context context, int widthDp, int heightDp) {
		super(context);
		VivoAdManager.paint(this, Color.rgb(120, 60, 160));
		setLayoutParams(new ViewGroup.LayoutParams(
				widthDp > 0 ? VivoAdManager.dp(context, widthDp) : ViewGroup.LayoutParams.WRAP_CONTENT,
				heightDp > 0 ? VivoAdManager.dp(context, heightDp) : ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
