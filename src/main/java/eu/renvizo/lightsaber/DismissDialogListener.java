/*
 * Click handler that dismisses the activity's managed dialog with the PRIVACY_DIALOG id through
 * dismissDialog.
 */
package eu.renvizo.lightsaber;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final AugumentedLightsaber activity;

	DismissDialogListener(AugumentedLightsaber activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissDialog(activity.PRIVACY_DIALOG);
	}
}
