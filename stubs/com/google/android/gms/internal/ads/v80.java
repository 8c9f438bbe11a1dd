// Stand-in for the Mobile Ads SDK's VideoLifecycleCallbacks (type only).
package com.google.android.gms.internal.ads;

public class v80 {
}
