/*
 * Stand-in for Google Play Services' ad size, which no registry here serves: a width and height in
 * dp, with the banner size as a.
 */
package com.google.android.gms.ads;

public final class AdSize {
	/** The banner, 320 by 50 dp. */
	public static final AdSize a = new AdSize(320, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
