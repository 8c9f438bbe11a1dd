// Stand-in for the Mobile Ads SDK's holder of the current ad-size helper (read, unused).
package com.google.android.gms.internal.ads;

public final class rq {
    public static st0 b;
}
