/*
 * Copies three boolean options from the given options object into final fields when constructed.
 */
package app.ads;

import com.google.android.gms.ads.internal.client.zzfl;

public final class AdFlags {
    public final boolean customClickEnabled;
    public final boolean overlayEnabled;
    public final boolean mutedStart;

    public AdFlags(zzfl newOptions) {
        this.customClickEnabled = newOptions.l;
        this.overlayEnabled = newOptions.m;
        this.mutedStart = newOptions.n;
    }
}
