/*
 * Stand-in for Play Services' binder stub of a maps listener ak, which no registry here serves. A
 * subclass attaches itself under the descriptor, and a(IBinder) turns a binder back into an ak.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class al extends Binder implements ak {
	static final String DESCRIPTOR = "com.google.android.gms.maps.a.ak";

	public al() {
		attachInterface(this, DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	/**
	 * Null for null, the local ak when the binder holds one, else a proxy that keeps the binder.
	 */
	public static ak a(final IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
		if (iface instanceof ak) {
			return (ak) iface;
		}
		return new ak() {
			@Override
			public IBinder asBinder() {
				return binder;
			}
		};
	}
}
