// Stand-in for the Mobile Ads SDK's flag registry: a(Context) loads flags (nothing to load here); w9 and x9 are flag keys.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ee {
    public static final Object w9 = "gads:init:init_on_bg_thread";
    public static final Object x9 = "gads:init:init_on_single_bg_thread";

    public static void a(Context context) {
    }
}
