// Stand-in for the Mobile Ads SDK's media content (type only).
package com.google.android.gms.internal.ads;

public class ug {
}
