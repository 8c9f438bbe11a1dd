// Stand-in for AppCompat's WindowDecorActionBar (R8-shortened name): q is its decor toolbar (v3_2), t records that
// home-as-up was set.
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.appcompat.widget.v3_2;

public class d1_2 {

    public Object q;
    public boolean t;

    d1_2(ActionBar actionBar) {
        q = new v3_2(actionBar);
    }
}
