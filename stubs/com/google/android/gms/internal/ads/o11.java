// Stand-in for a Mobile Ads SDK merged pair holder: o(...) pairs a context with a request (the load parcel); also an (int[], animator) pair.
package com.google.android.gms.internal.ads;

import android.content.Context;

import s5.b2_2;

public final class o11 {
    public final Object a;
    public final Object b;

    public o11(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    public static o11 o(Context context, b2_2 request) {
        return new o11(context, request);
    }
}
