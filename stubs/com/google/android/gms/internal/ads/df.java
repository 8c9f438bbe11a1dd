// Stand-in for the Mobile Ads SDK's client-side flags a, b, c. Inert: each reads FALSE, so init runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class df {
    public static final df a = new df();
    public static final df b = new df();
    public static final df c = new df();

    public Object l() {
        return Boolean.FALSE;
    }
}
