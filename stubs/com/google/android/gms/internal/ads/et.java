// Stand-in for the Mobile Ads SDK's overlay event target (X = the event).
package com.google.android.gms.internal.ads;

public interface et {
    void X();
}
