// Stand-in for the Mobile Ads SDK's video-lifecycle callbacks parcel wrapping the app's callbacks.
package s5;

import com.google.android.gms.internal.ads.v80;

public final class q2_2 {
    public final v80 callbacks;

    public q2_2(v80 callbacks) {
        this.callbacks = callbacks;
    }
}
