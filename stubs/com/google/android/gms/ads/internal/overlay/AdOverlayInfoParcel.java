// Stand-in for the Mobile Ads SDK's overlay info parcel; z holds its options.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.ads.internal.zzj;

public final class AdOverlayInfoParcel {
    public zzj z;
}
