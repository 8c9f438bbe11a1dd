/*
 * Relays the s callback to the owner's current eventTarget by calling X(), ignoring all four
 * arguments and doing nothing while the target is null.
 */
package app.ads2;

import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.vt;

public final class AdEventForwarder implements vt {

    public final AdRequest owner;

    public AdEventForwarder(AdRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void s(String s, int i, String s2, boolean flag) {
        et target = owner.eventTarget;
        if (target != null) {
            target.X();
        }
    }

}
