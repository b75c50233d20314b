/*
 * Stand-in for Play Services' binder stub of the object wrapper o, which no registry here serves.
 * A subclass attaches itself under the descriptor, and a(IBinder) turns a binder back into an o.
 */
package com.google.android.gms.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class p extends Binder implements o {
	static final String DESCRIPTOR = "com.google.android.gms.a.o";

	public p() {
		attachInterface(this, DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	/**
	 * Null for null, the local o when the binder holds one, else a proxy that keeps the binder.
	 */
	public static o a(final IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
		if (iface instanceof o) {
			return (o) iface;
		}
		return new o() {
			@Override
			public IBinder asBinder() {
				return binder;
			}
		};
	}
}
