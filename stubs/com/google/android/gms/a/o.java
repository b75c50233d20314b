/*
 * Stand-in for Play Services' object wrapper interface, which no registry here serves. It
 * travels over binder calls as its binder; nothing here calls a method of it.
 */
package com.google.android.gms.a;

import android.os.IInterface;

public interface o extends IInterface {
}
