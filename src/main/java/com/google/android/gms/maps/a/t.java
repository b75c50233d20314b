/*
 * Receives incoming binder transactions for the street view panorama delegate descriptor and turns
 * each numbered code into a call on the abstract s methods, which a subclass supplies. Static a
 * maps a raw IBinder to an s, returning the same object when it lives in this process and
 * otherwise wrapping the binder. onTransact checks the descriptor and reads arguments from data in
 * the order the caller wrote them. It then invokes the method and writes an exception header,
 * followed by any result, to reply.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public abstract class t extends Binder implements s {
	/**
	 * Attaches this stub under its descriptor, so that a returns it directly in this process.
	 */
	public t() {
		attachInterface(this, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
	}

	/**
	 * Returns null for a null binder. If queryLocalInterface finds an s attached under the
	 * descriptor, as the constructor attaches this stub, that object is returned as is and calls
	 * skip parceling; otherwise a new u is built around the binder.
	 */
	public static s a(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		if ((iface == null) || !(iface instanceof s)) {
			return new u(binder);
		}
		return ((s)iface);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Serves both as the non-null marker written before a parcelable result and as the
		// writeToParcel flags, where 1 equals Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
		int present = 1;
		switch(code) {
		case 1: {
			// enforceInterface throws a SecurityException when the caller's interface token
			// differs from this descriptor, so every numbered case calls it before reading any
			// argument.
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			// Booleans travel as ints, and any nonzero value reads as true.
			boolean enabled = data.readInt() != 0;
			this.a(enabled);
			// The exception header must come before any payload because the caller reads it first;
			// cases 1 to 4 send nothing after it.
			reply.writeNoException();
			return true;
		}
		case 2: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			boolean enabled = data.readInt() != 0;
			this.b(enabled);
			reply.writeNoException();
			return true;
		}
		case 3: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			boolean enabled = data.readInt() != 0;
			this.c(enabled);
			reply.writeNoException();
			return true;
		}
		case 4: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			boolean enabled = data.readInt() != 0;
			this.d(enabled);
			reply.writeNoException();
			return true;
		}
		case 5: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			boolean result = this.a();
			reply.writeNoException();
			// Results go back as 1 or 0, matching how cases 1 to 4 read booleans.
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case 6: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			boolean result = this.b();
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case 7: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			boolean result = this.c();
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case 8: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			boolean result = this.d();
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case 9: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			StreetViewPanoramaCamera camera = null;
			// A parcelable argument is preceded by an int flag; 0 means the caller sent null and
			// no object bytes follow.
			if (data.readInt() != 0) {
				camera = StreetViewPanoramaCamera.CREATOR.createFromParcel(data);
			}
			// Java evaluates arguments left to right, so the long is read only after the camera's
			// bytes; reading it first would misalign the rest of the parcel.
			this.a(camera, data.readLong());
			reply.writeNoException();
			return true;
		}
		case 10: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			StreetViewPanoramaCamera camera = this.e();
			reply.writeNoException();
			// A null result is sent as a single 0 with no object, mirroring the flag convention
			// used for arguments.
			if (camera == null) {
				reply.writeInt(0);
				return true;
			}
			reply.writeInt(present);
			camera.writeToParcel(reply, present);
			return true;
		}
		case 11: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			this.a(data.readString());
			reply.writeNoException();
			return true;
		}
		case 12: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			LatLng position = null;
			if (data.readInt() != 0) {
				position = LatLng.CREATOR.createFromParcel(data);
			}
			this.a(position);
			reply.writeNoException();
			return true;
		}
		case 13: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			LatLng position = null;
			if (data.readInt() != 0) {
				position = LatLng.CREATOR.createFromParcel(data);
			}
			// As in case 9, the trailing int is read only after the optional LatLng.
			this.a(position, data.readInt());
			reply.writeNoException();
			return true;
		}
		case 14: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			StreetViewPanoramaLocation location = this.f();
			reply.writeNoException();
			if (location == null) {
				reply.writeInt(0);
				return true;
			}
			reply.writeInt(present);
			location.writeToParcel(reply, present);
			return true;
		}
		case 15: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			// Cases 15, 16, 17 and 20 each read one strong binder and pass it through the static a
			// of ao, al, ar or au respectively before the call.
			this.a(ao.a(data.readStrongBinder()));
			reply.writeNoException();
			return true;
		}
		case 16: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			this.a(al.a(data.readStrongBinder()));
			reply.writeNoException();
			return true;
		}
		case 17: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			this.a(ar.a(data.readStrongBinder()));
			reply.writeNoException();
			return true;
		}
		case 18: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			// The binder argument goes through com.google.android.gms.a.p.a, and the returned
			// orientation is written with the same null flag as case 10.
			StreetViewPanoramaOrientation orientation = this.a(com.google.android.gms.a.p.a(data.readStrongBinder()));
			reply.writeNoException();
			if (orientation == null) {
				reply.writeInt(0);
				return true;
			}
			reply.writeInt(present);
			orientation.writeToParcel(reply, present);
			return true;
		}
		case 19: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			StreetViewPanoramaOrientation orientation = null;
			if (data.readInt() != 0) {
				orientation = StreetViewPanoramaOrientation.CREATOR.createFromParcel(data);
			}
			com.google.android.gms.a.o wrapper = this.a(orientation);
			reply.writeNoException();
			IBinder resultBinder = null;
			if(wrapper != null) {
				resultBinder = wrapper.asBinder();
			}
			// A null wrapper is written as a null binder rather than skipped, so the reply always
			// carries one binder entry.
			reply.writeStrongBinder(resultBinder);
			return true;
		}
		case 20: {
			data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			this.a(au.a(data.readStrongBinder()));
			reply.writeNoException();
			return true;
		}
		case IBinder.INTERFACE_TRANSACTION: {
			// Only the descriptor string is written, with no interface check and no exception
			// header.
			reply.writeString("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			return true;
		}
		default: {
			// Any other code goes to Binder.onTransact, which handles the remaining system
			// transactions and returns false for unknown ones.
			return super.onTransact(code, data, reply, flags);
		}
		}
	}
}
