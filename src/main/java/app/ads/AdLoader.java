/*
 * Builds the loader object for one ad unit: the constructor rejects a null context, then creates
 * the underlying loader through a helper chain and keeps both the context and the result.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ok;

import s5.f0_2;

public final class AdLoader {

    public final Context context;
    public final f0_2 adLoaderImpl;

    public AdLoader(Context context, String adUnitId) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        s5.n_2 t = s5.p_2.f.b;

        ok on = new ok();
        t.getClass();
        s5.j_2 j = new s5.j_2(t, context, adUnitId, on);

        Context c = context;
        f0_2 f = (f0_2) j.d(c, false);


        this.context = context;
        this.adLoaderImpl = f;
    }
}
