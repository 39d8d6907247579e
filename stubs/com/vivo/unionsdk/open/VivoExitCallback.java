// Stand-in for the vivo union SDK (a sign-in and exit service, not part of this project): the exit dialog's answer.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
	void onExitConfirm();

	void onExitCancel();
}
