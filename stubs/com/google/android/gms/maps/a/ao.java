/*
 * Stand-in for Play Services' binder stub of a maps listener an, which no registry here serves. A
 * subclass attaches itself under the descriptor, and a(IBinder) turns a binder back into an an.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ao extends Binder implements an {
	static final String DESCRIPTOR = "com.google.android.gms.maps.a.an";

	public ao() {
		attachInterface(this, DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	/**
	 * Null for null, the local an when the binder holds one, else a proxy that keeps the binder.
	 */
	public static an a(final IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
		if (iface instanceof an) {
			return (an) iface;
		}
		return new an() {
			@Override
			public IBinder asBinder() {
				return binder;
			}
		};
	}
}
