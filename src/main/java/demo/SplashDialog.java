/*
 * A plain Dialog on the given context that adds nothing of its own.
 */
package demo;

import android.app.Dialog;
import android.content.Context;

/** 欢迎页窗口 */
public class SplashDialog extends Dialog {
	public SplashDialog(Context context) {
		super(context);
	}
}
