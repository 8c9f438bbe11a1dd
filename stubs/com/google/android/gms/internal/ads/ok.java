// Stand-in for the Mobile Ads SDK's mediation adapter provider. Inert.
package com.google.android.gms.internal.ads;

public final class ok {
}
