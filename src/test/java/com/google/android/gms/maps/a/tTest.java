/*
 * Checks that all twenty calls of s, made through the proxy u over a recording delegate, reach the
 * delegate in order with their arguments and bring their results back. It also checks how
 * t.a(IBinder) chooses between null, the local delegate and a new proxy. Delegate is both the
 * binder and the receiver, so one test drives both ends in one process.
 */
package com.google.android.gms.maps.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.a.o;
import com.google.android.gms.a.p;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Calls through the proxy u on t's binder, as a remote caller makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class tTest {
	/** Stands for the delegate that the library's caller hands in: it records each call. */
	static class Delegate extends t {
		/**
		 * Each one-way call appends a string built from its arguments, or the listener object
		 * itself, so one list checks both arrival order and the values that crossed the proxy.
		 */
		final List<Object> calls = new ArrayList<Object>();
		StreetViewPanoramaCamera camera;
		StreetViewPanoramaLocation location;
		StreetViewPanoramaOrientation orientation;
		o wrapper;

		/**
		 * Returning itself makes the delegate its own binder, and aTurnsBinderIntoDelegate expects
		 * t.a to hand this same object back.
		 */
		@Override public IBinder asBinder() { return this; }
		@Override public void a(boolean enabled) { calls.add("a" + enabled); }
		@Override public void b(boolean enabled) { calls.add("b" + enabled); }
		@Override public void c(boolean enabled) { calls.add("c" + enabled); }
		@Override public void d(boolean enabled) { calls.add("d" + enabled); }
		/**
		 * The answers alternate true, false, true, false, so each of the four boolean asserts
		 * tells the calls apart.
		 */
		@Override public boolean a() { return true; }
		@Override public boolean b() { return false; }
		@Override public boolean c() { return true; }
		@Override public boolean d() { return false; }
		@Override public void a(StreetViewPanoramaCamera camera, long duration) {
			// Float fields concatenate with one decimal, so camera (1.5f, 20f, 90f) with duration
			// 500 records "1.5/20.0/90.0 500".
			calls.add(camera.zoom + "/" + camera.tilt + "/" + camera.bearing + " " + duration);
		}
		@Override public StreetViewPanoramaCamera e() { return camera; }
		@Override public void a(String panoId) { calls.add(panoId); }
		@Override public void a(LatLng position) { calls.add(position.latitude + "," + position.longitude); }
		@Override public void a(LatLng position, int radius) {
			calls.add(position.latitude + "," + position.longitude + " " + radius);
		}
		@Override public StreetViewPanoramaLocation f() { return location; }
		/**
		 * Listeners are stored as objects, and the expected list holds the very instances passed
		 * to the proxy, since these binders compare by identity.
		 */
		@Override public void a(an listener) { calls.add(listener); }
		@Override public void a(ak listener) { calls.add(listener); }
		@Override public void a(aq listener) { calls.add(listener); }
		/**
		 * Records the argument and returns the preset orientation, so one call checks both
		 * directions.
		 */
		@Override public StreetViewPanoramaOrientation a(o point) {
			calls.add(point);
			return orientation;
		}
		@Override public o a(StreetViewPanoramaOrientation orientation) {
			// Orientation (5f, 30f) is recorded as "5.0/30.0"; the preset wrapper returned is
			// checked with assertSame.
			calls.add(orientation.tilt + "/" + orientation.bearing);
			return wrapper;
		}
		@Override public void a(at listener) { calls.add(listener); }
	}

	@Test
	public void callsThroughProxyReachDelegateAndResultsComeBack() throws RemoteException {
		Delegate delegate = new Delegate();
		s proxy = new u(delegate);
		// Empty anonymous subclasses of the binder stubs give real Binder objects attached under
		// their descriptors.
		an first = new ao() {};
		ak second = new al() {};
		aq third = new ar() {};
		at fourth = new au() {};
		o wrapper = new p() {};
		// Tilt 10 and bearing 45, which the orientation returned through the proxy must carry
		// back.
		delegate.orientation = new StreetViewPanoramaOrientation(10f, 45f);
		delegate.wrapper = wrapper;

		proxy.a(true);
		proxy.b(false);
		proxy.c(true);
		proxy.d(false);
		proxy.a(new StreetViewPanoramaCamera(1.5f, 20f, 90f), 500L);
		proxy.a("pano");
		proxy.a(new LatLng(52.5, 13.25));
		proxy.a(new LatLng(48.5, 2.25), 50);
		proxy.a(first);
		proxy.a(second);
		proxy.a(third);
		proxy.a(fourth);
		StreetViewPanoramaOrientation orientation = proxy.a(wrapper);
		assertSame(wrapper, proxy.a(new StreetViewPanoramaOrientation(5f, 30f)));
		// The expected order matches the call order exactly, with the wrapper coming from
		// proxy.a(wrapper).
		assertEquals(Arrays.asList("atrue", "bfalse", "ctrue", "dfalse", "1.5/20.0/90.0 500", "pano", "52.5,13.25",
				"48.5,2.25 50", first, second, third, fourth, wrapper, "5.0/30.0"), delegate.calls);
		assertEquals(10f, orientation.tilt, 0f);
		assertEquals(45f, orientation.bearing, 0f);

		assertTrue(proxy.a());
		assertFalse(proxy.b());
		assertTrue(proxy.c());
		assertFalse(proxy.d());
		delegate.camera = new StreetViewPanoramaCamera(2f, 3f, 4f);
		StreetViewPanoramaCamera camera = proxy.e();
		assertEquals(2f, camera.zoom, 0f);
		assertEquals(3f, camera.tilt, 0f);
		assertEquals(4f, camera.bearing, 0f);
		// A null result must come back as null rather than an empty camera.
		delegate.camera = null;
		assertNull(proxy.e());
		delegate.location = new StreetViewPanoramaLocation(new LatLng(1.5, 2.5), "id");
		StreetViewPanoramaLocation location = proxy.f();
		assertEquals(1.5, location.position.latitude, 0);
		assertEquals(2.5, location.position.longitude, 0);
		assertEquals("id", location.panoId);
	}

	@Test
	public void aTurnsBinderIntoDelegate() {
		Delegate delegate = new Delegate();
		// A null binder gives null.
		assertNull(t.a((IBinder) null));
		// A binder that is itself the delegate is returned as is, with no proxy.
		assertSame(delegate, t.a(delegate));
		// A bare Binder has no local interface attached, so the result must be a new proxy u.
		assertTrue(t.a(new Binder()) instanceof u);
	}
}
