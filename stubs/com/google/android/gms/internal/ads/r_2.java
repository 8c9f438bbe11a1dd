// Stand-in for the Mobile Ads SDK's CSI reporter; d(...) stores the configuration for a reporter key (no reporting).
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class r_2 {
    public static final Map<Object, gn> configs = new HashMap<>();

    public static void d(Object key, gn config) {
        if (key == null) {
            throw new IllegalArgumentException("reporter key is null");
        }
        configs.put(key, config);
    }
}
