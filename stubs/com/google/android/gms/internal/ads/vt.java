// Stand-in for the Mobile Ads SDK's overlay event listener.
package com.google.android.gms.internal.ads;

public interface vt {
    void s(String s, int i, String s2, boolean flag);
}
