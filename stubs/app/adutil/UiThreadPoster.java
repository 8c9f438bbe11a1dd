// Stand-in for the Mobile Ads SDK's main-thread handler.
package app.adutil;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadPoster {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
