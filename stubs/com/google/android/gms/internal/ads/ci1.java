// Stand-in for a Mobile Ads SDK internal event target (M = receive a code).
package com.google.android.gms.internal.ads;

public interface ci1 {
    void M(int code);
}
