// Stand-in for the Mobile Ads SDK's video-options parcel (custom click, overlay, muted start).
package com.google.android.gms.ads.internal.client;

public final class zzfl {
    public boolean l;
    public boolean m;
    public boolean n;
}
