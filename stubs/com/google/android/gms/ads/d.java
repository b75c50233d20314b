/*
 * Stand-in for Google Play Services' ad request, which no registry here serves: it holds the test
 * devices that the builder f was given.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class d {
	/** The test-device id of the emulator. */
	public static final String a = "emulator";

	private final List<String> testDevices;

	d(List<String> testDevices) {
		this.testDevices = new ArrayList<String>(testDevices);
	}
}
