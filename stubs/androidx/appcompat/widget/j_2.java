// Stand-in for an R8-merged library Runnable: 13 sets an ad overlay's window background, 16 sends an ad load, 19 hands a sign-in response to its client.
package androidx.appcompat.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.o11;
import com.google.android.gms.signin.internal.zak;

import app.ads.AdRequestSender;
import app.ads2.AdBackgroundTask;
import app.ads2.AdRequest;
import s5.b2_2;

public final class j_2 implements Runnable {
    public final int k;
    public final Object l;
    public final Object m;

    public j_2(Object owner, Object value, int kind) {
        this.k = kind;
        this.l = owner;
        this.m = value;
    }

    public j_2(int kind, Object owner, Object value) {
        this(owner, value, kind);
    }

    @Override
    public void run() {
        switch (k) {
            case 13: {
                Object context = ((AdRequest) ((AdBackgroundTask) l).payload).context;
                if (context instanceof Activity) {
                    ((Activity) context).getWindow().setBackgroundDrawable((BitmapDrawable) m);
                }
                break;
            }
            case 16: {
                AdRequestSender sender = (AdRequestSender) l;
                try {
                    sender.adRequest.O2(o11.o(sender.context, (b2_2) m));
                } catch (RemoteException e) {
                    logging.AdLog.error("Failed to load ad.", e);
                }
                break;
            }
            case 19:
                ((h6.x_2) l).n = (zak) m;
                break;
            default:
                break;
        }
    }
}
