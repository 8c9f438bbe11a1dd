// Stand-in for a Mobile Ads SDK internal value type (type only).
package com.google.android.gms.internal.ads;

public class bi1 {
}
