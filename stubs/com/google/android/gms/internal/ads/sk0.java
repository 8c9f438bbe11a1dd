// Stand-in for the Mobile Ads SDK's internal event listener (g = dispatch to a target).
package com.google.android.gms.internal.ads;

public interface sk0 {
    void g(Object target);
}
