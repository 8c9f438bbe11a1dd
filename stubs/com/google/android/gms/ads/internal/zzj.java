// Stand-in for the Mobile Ads SDK's overlay options: o = blur on, p = blur radius, q = key of the stored background bitmap.
package com.google.android.gms.ads.internal;

public final class zzj {
    public boolean o;
    public float p;
    public int q;
}
