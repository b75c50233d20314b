/*
 * Receives interstitial ad callbacks and logs each one under the activity's logTag. A loaded ad is
 * shown at once. Closing it posts the activity's frameTask on the activity's handler after 1 ms,
 * so the activity continues only after the ad is gone.
 */
package eu.renvizo.lightsaber;

import android.util.Log;

import com.millennialmedia.InterstitialAd;
import com.millennialmedia.InterstitialAd.InterstitialErrorStatus;
import com.millennialmedia.InterstitialAd.InterstitialListener;
import com.millennialmedia.MMException;

class InterstitialAdListener implements InterstitialListener {
	final AugumentedLightsaber activity;
	String message;

	InterstitialAdListener(AugumentedLightsaber activity) {
		this.activity = activity;
		this.message = "";
	}

	// The Interstitial Ad is shown
	@Override
	public void onShown(InterstitialAd ad) {

		Log.i(activity.logTag, "Interstitial Ad shown.");

	}

	// The Interstitial is failed to show due an error
	@Override
	public void onShowFailed(InterstitialAd ad,
			InterstitialErrorStatus status) {
		Log.i(activity.logTag, "Interstitial Ad show failed.");
		// The failure status description is logged as an error, after the info line.
		Log.e(activity.logTag, status.getDescription());

	}

	@Override
	public void onExpired(InterstitialAd ad) {
		Log.i(activity.logTag, "Interstitial Ad expired.");
	}

	@Override
	public void onClosed(InterstitialAd ad) {
		Log.i(activity.logTag, "Interstitial Ad closed.");

		// The 1 ms delay puts frameTask on the handler's queue instead of running it inside this
		// callback.
		activity.handler.postDelayed(activity.frameTask, 1);

	}

	// The interstitial is clicked.
	@Override
	public void onClicked(InterstitialAd ad) {
		Log.i(activity.logTag, "Interstitial Ad clicked.");
	}

	@Override
	public void onLoadFailed(InterstitialAd ad,
			InterstitialErrorStatus status) {
		Log.i(activity.logTag, "Interstitial Ad load failed.");
	}

	// An interstitial is loaded successfully and is ready to be displayed.
	@Override
	public void onLoaded(InterstitialAd ad) {
		message = "";

		// show may throw MMException; it is caught and logged so the callback returns normally.
		try {
			ad.show(activity.getApplication());
		} catch (MMException e) {
			Log.i(activity.logTag,
					"Unable to show interstitial ad content, exception occurred");
			e.printStackTrace();
		}
	}

	// The user has left the application.
	@Override
	public void onAdLeftApplication(InterstitialAd ad) {
		Log.i(activity.logTag, "Interstitial Ad left application.");
	}
}
