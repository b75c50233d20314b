/*
 * Stand-in for the Play Services maps proxy that t.a returns for a binder that is not local, which
 * no registry here serves. Each call writes the interface token and its arguments in the order
 * that t.onTransact reads them, and reads the result in the form that t writes it.
 */
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

class u implements s {
	private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate";
	private final IBinder binder;

	u(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}

	private static Parcel begin() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(DESCRIPTOR);
		return data;
	}

	/**
	 * Sends data, which it recycles, and returns the reply past its exception header. The caller
	 * recycles the reply.
	 */
	private Parcel transact(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			binder.transact(code, data, reply, 0);
			reply.readException();
		} catch (RemoteException | RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
		return reply;
	}

	private void call(int code, Parcel data) throws RemoteException {
		transact(code, data).recycle();
	}

	private void callWithFlag(int code, boolean flag) throws RemoteException {
		Parcel data = begin();
		data.writeInt(flag ? 1 : 0);
		call(code, data);
	}

	private boolean callForFlag(int code) throws RemoteException {
		Parcel reply = transact(code, begin());
		boolean result = reply.readInt() != 0;
		reply.recycle();
		return result;
	}

	/** Reads the 0 or 1 presence flag, then the body when it is 1. */
	private <T> T callForParcelable(int code, Parcel data, Parcelable.Creator<T> creator) throws RemoteException {
		Parcel reply = transact(code, data);
		T result = reply.readInt() != 0 ? creator.createFromParcel(reply) : null;
		reply.recycle();
		return result;
	}

	/** Writes the 0 or 1 presence flag, then the body when there is one. */
	private static void writeParcelable(Parcel data, Parcelable value) {
		if (value == null) {
			data.writeInt(0);
		} else {
			data.writeInt(1);
			value.writeToParcel(data, 0);
		}
	}

	private void callWithBinder(int code, IInterface value) throws RemoteException {
		Parcel data = begin();
		writeBinder(data, value);
		call(code, data);
	}

	private static void writeBinder(Parcel data, IInterface value) {
		data.writeStrongBinder(value != null ? value.asBinder() : null);
	}

	@Override
	public void a(boolean enabled) throws RemoteException {
		callWithFlag(1, enabled);
	}

	@Override
	public void b(boolean enabled) throws RemoteException {
		callWithFlag(2, enabled);
	}

	@Override
	public void c(boolean enabled) throws RemoteException {
		callWithFlag(3, enabled);
	}

	@Override
	public void d(boolean enabled) throws RemoteException {
		callWithFlag(4, enabled);
	}

	@Override
	public boolean a() throws RemoteException {
		return callForFlag(5);
	}

	@Override
	public boolean b() throws RemoteException {
		return callForFlag(6);
	}

	@Override
	public boolean c() throws RemoteException {
		return callForFlag(7);
	}

	@Override
	public boolean d() throws RemoteException {
		return callForFlag(8);
	}

	@Override
	public void a(StreetViewPanoramaCamera camera, long duration) throws RemoteException {
		Parcel data = begin();
		writeParcelable(data, camera);
		data.writeLong(duration);
		call(9, data);
	}

	@Override
	public StreetViewPanoramaCamera e() throws RemoteException {
		return callForParcelable(10, begin(), StreetViewPanoramaCamera.CREATOR);
	}

	@Override
	public void a(String panoId) throws RemoteException {
		Parcel data = begin();
		data.writeString(panoId);
		call(11, data);
	}

	@Override
	public void a(LatLng position) throws RemoteException {
		Parcel data = begin();
		writeParcelable(data, position);
		call(12, data);
	}

	@Override
	public void a(LatLng position, int radius) throws RemoteException {
		Parcel data = begin();
		writeParcelable(data, position);
		data.writeInt(radius);
		call(13, data);
	}

	@Override
	public StreetViewPanoramaLocation f() throws RemoteException {
		return callForParcelable(14, begin(), StreetViewPanoramaLocation.CREATOR);
	}

	@Override
	public void a(an listener) throws RemoteException {
		callWithBinder(15, listener);
	}

	@Override
	public void a(ak listener) throws RemoteException {
		callWithBinder(16, listener);
	}

	@Override
	public void a(aq listener) throws RemoteException {
		callWithBinder(17, listener);
	}

	@Override
	public StreetViewPanoramaOrientation a(com.google.android.gms.a.o point) throws RemoteException {
		Parcel data = begin();
		writeBinder(data, point);
		return callForParcelable(18, data, StreetViewPanoramaOrientation.CREATOR);
	}

	@Override
	public com.google.android.gms.a.o a(StreetViewPanoramaOrientation orientation) throws RemoteException {
		Parcel data = begin();
		writeParcelable(data, orientation);
		Parcel reply = transact(19, data);
		com.google.android.gms.a.o result = com.google.android.gms.a.p.a(reply.readStrongBinder());
		reply.recycle();
		return result;
	}

	@Override
	public void a(at listener) throws RemoteException {
		callWithBinder(20, listener);
	}
}
