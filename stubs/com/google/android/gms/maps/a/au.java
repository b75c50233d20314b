/*
 * Stand-in for Play Services' binder stub of a maps listener at, which no registry here serves. A
 * subclass attaches itself under the descriptor, and a(IBinder) turns a binder back into an at.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class au extends Binder implements at {
	static final String DESCRIPTOR = "com.google.android.gms.maps.a.at";

	public au() {
		attachInterface(this, DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	/**
	 * Null for null, the local at when the binder holds one, else a proxy that keeps the binder.
	 */
	public static at a(final IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
		if (iface instanceof at) {
			return (at) iface;
		}
		return new at() {
			@Override
			public IBinder asBinder() {
				return binder;
			}
		};
	}
}
