// Stand-in for a Mobile Ads SDK internal type (the ad-size helper); no members are used.
package com.google.android.gms.internal.ads;

public final class st0 {
}
