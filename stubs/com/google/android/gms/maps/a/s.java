/*
 * Stand-in for the Play Services maps interface that t serves under the "IStreetViewPanoramaDelegate"
 * descriptor, which no registry here serves: the twenty calls that t.onTransact hands on, by
 * transaction code.
 */
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface s extends IInterface {
	/** 1 */
	void a(boolean enabled) throws RemoteException;

	/** 2 */
	void b(boolean enabled) throws RemoteException;

	/** 3 */
	void c(boolean enabled) throws RemoteException;

	/** 4 */
	void d(boolean enabled) throws RemoteException;

	/** 5 */
	boolean a() throws RemoteException;

	/** 6 */
	boolean b() throws RemoteException;

	/** 7 */
	boolean c() throws RemoteException;

	/** 8 */
	boolean d() throws RemoteException;

	/** 9 */
	void a(StreetViewPanoramaCamera camera, long duration) throws RemoteException;

	/** 10 */
	StreetViewPanoramaCamera e() throws RemoteException;

	/** 11 */
	void a(String panoId) throws RemoteException;

	/** 12 */
	void a(LatLng position) throws RemoteException;

	/** 13 */
	void a(LatLng position, int radius) throws RemoteException;

	/** 14 */
	StreetViewPanoramaLocation f() throws RemoteException;

	/** 15 */
	void a(an listener) throws RemoteException;

	/** 16 */
	void a(ak listener) throws RemoteException;

	/** 17 */
	void a(aq listener) throws RemoteException;

	/** 18 */
	StreetViewPanoramaOrientation a(com.google.android.gms.a.o point) throws RemoteException;

	/** 19 */
	com.google.android.gms.a.o a(StreetViewPanoramaOrientation orientation) throws RemoteException;

	/** 20 */
	void a(at listener) throws RemoteException;
}
