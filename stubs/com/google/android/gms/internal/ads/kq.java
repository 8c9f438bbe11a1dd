// Stand-in for the Mobile Ads SDK's internal request holding the CSI reporter settings (a = lock).
package com.google.android.gms.internal.ads;

public final class kq {
    public final Object a = new Object();
    public Object e;
    public final Info f = new Info();
    public Object h;

    public static final class Info {
        public Object l;
    }
}
