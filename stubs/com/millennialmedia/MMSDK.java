/*
 * Stand-in for the Millennial Media SDK's entry point, which no registry here serves. It only
 * records that the SDK was initialized, which InterstitialAd.createInstance requires.
 */
package com.millennialmedia;

import android.content.Context;

public final class MMSDK {
	static boolean initialized = false;

	private MMSDK() {
	}

	public static void initialize(Context context) {
		initialized = true;
	}
}
