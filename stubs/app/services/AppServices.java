// Stand-in for the Mobile Ads SDK's service registry: a bitmap store (map) and the CSI reporter.
package app.services;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.r_2;

import java.util.HashMap;
import java.util.Map;

public final class AppServices {
    public static AppServices instance = new AppServices();
    public final BitmapStore bitmapStore = new BitmapStore();
    public final r_2 csiReporter = new r_2();

    public static final class BitmapStore {
        public final Map<Object, Bitmap> m_3 = new HashMap<>();
    }
}
