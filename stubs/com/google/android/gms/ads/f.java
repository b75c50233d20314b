/*
 * Stand-in for Google Play Services' ad request builder, which no registry here serves.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class f {
	private final List<String> testDevices = new ArrayList<String>();

	/** Adds a test device and returns this builder. */
	public f b(String testDevice) {
		testDevices.add(testDevice);
		return this;
	}

	/** Builds the request. */
	public d a() {
		return new d(testDevices);
	}
}
