// Stand-in for the Mobile Ads SDK's ad-loader builder task; d(...) builds the (inert) loader locally.
package s5;

import android.content.Context;

import com.google.android.gms.internal.ads.ok;

public final class j_2 {
    public final n_2 a;
    public final Context b;
    public final String c;
    public final ok e;

    public j_2(n_2 factory, Context context, String adUnitId, ok adapterProvider) {
        this.a = factory;
        this.b = context;
        this.c = adUnitId;
        this.e = adapterProvider;
    }

    public Object d(Context context, boolean remote) {
        return new f0_2();
    }
}
