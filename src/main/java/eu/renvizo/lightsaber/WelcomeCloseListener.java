/*
 * Finishes the welcome page on any click, handing control back to the activity that started it.
 */
package eu.renvizo.lightsaber;

import android.view.View;

class WelcomeCloseListener implements View.OnClickListener {
	final WelcomeActivity activity;

	WelcomeCloseListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
