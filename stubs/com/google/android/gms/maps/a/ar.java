/*
 * Stand-in for Play Services' binder stub of a maps listener aq, which no registry here serves. A
 * subclass attaches itself under the descriptor, and a(IBinder) turns a binder back into an aq.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ar extends Binder implements aq {
	static final String DESCRIPTOR = "com.google.android.gms.maps.a.aq";

	public ar() {
		attachInterface(this, DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	/**
	 * Null for null, the local aq when the binder holds one, else a proxy that keeps the binder.
	 */
	public static aq a(final IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
		if (iface instanceof aq) {
			return (aq) iface;
		}
		return new aq() {
			@Override
			public IBinder asBinder() {
				return binder;
			}
		};
	}
}
