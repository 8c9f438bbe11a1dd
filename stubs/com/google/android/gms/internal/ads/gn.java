// Stand-in for the Mobile Ads SDK's CSI reporter configuration (two values).
package com.google.android.gms.internal.ads;

public final class gn {
    public final Object a;
    public final Object b;

    public gn(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
