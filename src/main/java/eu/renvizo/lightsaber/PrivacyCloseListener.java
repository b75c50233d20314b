package eu.renvizo.lightsaber;

import android.view.View;

/**
 * Finishes the privacy page, which returns to the saber screen.
 */
class PrivacyCloseListener implements View.OnClickListener {
	final PrivacyActivity activity;

	PrivacyCloseListener(PrivacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
