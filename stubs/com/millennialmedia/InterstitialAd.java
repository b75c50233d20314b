/*
 * Stand-in for the Millennial Media SDK's interstitial, which no registry here serves. It serves a
 * blank interstitial, with no UI and no network: load reports onLoaded, and show reports onShown
 * and then onClosed.
 */
package com.millennialmedia;

import android.content.Context;

public class InterstitialAd {
	public interface InterstitialListener {
		void onLoaded(InterstitialAd ad);

		void onLoadFailed(InterstitialAd ad, InterstitialErrorStatus status);

		void onShown(InterstitialAd ad);

		void onShowFailed(InterstitialAd ad, InterstitialErrorStatus status);

		void onClosed(InterstitialAd ad);

		void onClicked(InterstitialAd ad);

		void onAdLeftApplication(InterstitialAd ad);

		void onExpired(InterstitialAd ad);
	}

	public static class InterstitialErrorStatus {
		private final String description;

		public InterstitialErrorStatus(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}
	}

	private final String placementId;
	private InterstitialListener listener;

	private InterstitialAd(String placementId) {
		this.placementId = placementId;
	}

	/** Throws MMException unless MMSDK.initialize ran first. */
	public static InterstitialAd createInstance(String placementId) throws MMException {
		if (!MMSDK.initialized) {
			throw new MMException("MMSDK.initialize must be called before createInstance");
		}
		return new InterstitialAd(placementId);
	}

	public void setListener(InterstitialListener listener) {
		this.listener = listener;
	}

	/** metadata: request options, which the blank interstitial does not use. */
	public void load(Context context, Object metadata) {
		if (listener != null) {
			listener.onLoaded(this);
		}
	}

	public void show(Context context) throws MMException {
		if (listener != null) {
			listener.onShown(this);
			listener.onClosed(this);
		}
	}
}
