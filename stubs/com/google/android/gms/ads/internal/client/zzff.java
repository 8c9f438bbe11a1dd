// Stand-in for the Mobile Ads SDK's request-configuration parcel.
package com.google.android.gms.ads.internal.client;

import ads.RequestConfig;

/**
 * Copies the child-directed and under-age tags from a RequestConfig.
 */
public final class zzff {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public zzff(RequestConfig config) {
        tagForChildDirectedTreatment = config.tagForChildDirectedTreatment;
        tagForUnderAgeOfConsent = config.tagForUnderAgeOfConsent;
    }
}
