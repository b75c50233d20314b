/*
 * Stand-in for Play Services' StreetViewPanoramaLocation, which no registry here serves: the
 * position of a Street View panorama and its id.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StreetViewPanoramaLocation implements Parcelable {
	public static final Parcelable.Creator<StreetViewPanoramaLocation> CREATOR = new Parcelable.Creator<StreetViewPanoramaLocation>() {
		@Override
		public StreetViewPanoramaLocation createFromParcel(Parcel source) {
			return new StreetViewPanoramaLocation(LatLng.CREATOR.createFromParcel(source), source.readString());
		}

		@Override
		public StreetViewPanoramaLocation[] newArray(int size) {
			return new StreetViewPanoramaLocation[size];
		}
	};

	public final LatLng position;
	public final String panoId;

	/**
	 * Takes no links array, unlike the Play Services constructor, which takes links before the
	 * position and panorama id.
	 */
	public StreetViewPanoramaLocation(LatLng position, String panoId) {
		this.position = position;
		this.panoId = panoId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		position.writeToParcel(dest, flags);
		dest.writeString(panoId);
	}
}
