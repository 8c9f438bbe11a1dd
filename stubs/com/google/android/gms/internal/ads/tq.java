// Stand-in for the Mobile Ads SDK's debug-logging state: b is the lock, c whether it was set, d its value.
package com.google.android.gms.internal.ads;

public final class tq {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
