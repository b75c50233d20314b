/*
 * Click handler that cancels the dialog it was built with, which fires that dialog's cancel
 * listener if it has one.
 */
package eu.renvizo.lightsaber;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	final AugumentedLightsaber activity;
	final Dialog dialog;
	
	CancelDialogListener(AugumentedLightsaber activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.cancel();
	}
}
