// Stand-in for a Mobile Ads SDK internal service type (type only).
package com.google.android.gms.internal.ads;

public class df1 {
}
