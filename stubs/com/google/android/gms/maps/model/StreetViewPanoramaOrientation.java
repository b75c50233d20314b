/*
 * Stand-in for Play Services' StreetViewPanoramaOrientation, which no registry here serves: a tilt
 * and bearing in a Street View panorama.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StreetViewPanoramaOrientation implements Parcelable {
	public static final Parcelable.Creator<StreetViewPanoramaOrientation> CREATOR = new Parcelable.Creator<StreetViewPanoramaOrientation>() {
		@Override
		public StreetViewPanoramaOrientation createFromParcel(Parcel source) {
			return new StreetViewPanoramaOrientation(source.readFloat(), source.readFloat());
		}

		@Override
		public StreetViewPanoramaOrientation[] newArray(int size) {
			return new StreetViewPanoramaOrientation[size];
		}
	};

	public final float tilt;
	public final float bearing;

	/**
	 * Keeps any tilt as given, unlike Play Services, which throws IllegalArgumentException for a
	 * tilt outside -90 to 90.
	 */
	public StreetViewPanoramaOrientation(float tilt, float bearing) {
		this.tilt = tilt;
		this.bearing = bearing;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(tilt);
		dest.writeFloat(bearing);
	}
}
