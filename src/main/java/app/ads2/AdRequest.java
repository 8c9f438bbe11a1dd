package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.et;

/**
 * Ad overlay: its context, its options and the target of its events.
 */
public final class AdRequest {
    public final Context context;
    public final AdOverlayInfoParcel overlayInfo;
    public et eventTarget;

    public AdRequest(Context context, AdOverlayInfoParcel overlayInfo) {
        this.context = context;
        this.overlayInfo = overlayInfo;
    }
}
