/*
 * Stand-in for a Play Services maps listener interface, which no registry here serves. It
 * travels over binder calls as its binder; nothing here calls a method of it.
 */
package com.google.android.gms.maps.a;

import android.os.IInterface;

public interface an extends IInterface {
}
