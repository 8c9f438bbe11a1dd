/*
 * Runs one of three background jobs, picked by which constructor built the task: each constructor
 * fixes kind and stores its argument in payload, and doWork casts payload back according to kind.
 * For an AdRequest it fetches a bitmap from the shared bitmap store, blurs it with RenderScript
 * when the overlay parameters ask for it, and posts the resulting drawable to the UI handler. For
 * a Context it asks AdIdInfo whether the ad ID is fake for debug logging and stores the answer in
 * static fields of tq while holding tq.b. Otherwise it builds a gn from the kq request and passes
 * it to r_2.d while holding the request's lock.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.internal.ads.gn;
import com.google.android.gms.internal.ads.kq;
import com.google.android.gms.internal.ads.r_2;
import com.google.android.gms.internal.ads.tq;

import java.io.IOException;
import java.util.Map;

import adid.AdIdInfo;
import logging.AdLog;
import app.adutil.BaseTask;
import app.adutil.UiThreadPoster;
import app.errors.AdIdUnavailableException;
import app.services.AppServices;

public final class AdBackgroundTask extends BaseTask {

    /**
     * Set only by the constructors, so payload's runtime type always matches it: 0 an AdRequest, 1
     * a Context, 2 a kq.
     */
    public final int kind;
    public final Object payload;

    public AdBackgroundTask(Context context) {
        kind = 1;
        payload = context;
    }

    public AdBackgroundTask(kq internalRequest) {
        kind = 2;
        payload = internalRequest;
    }

    public AdBackgroundTask(AdRequest adRequest) {
        kind = 0;
        payload = adRequest;
    }

    // kind 0: build the (optionally blurred) background, 1: refresh debug logging flag, 2: configure CSI reporting
    @Override
    public final void doWork() {
        Bitmap b;
        switch (kind) {
            case 0:
                AdRequest adRequest = (AdRequest) payload;
                // A missing key yields null, and the branch then ends without posting anything.
                b = (Bitmap) ((Map) AppServices.instance.bitmapStore.m_3).get(adRequest.overlayInfo.z.q);
                if (b != null) {
                    zzj params = adRequest.overlayInfo.z;
                    boolean blurEnabled = params.o;
                    float radius = params.p;

                    Context ctx = adRequest.context;
                    BitmapDrawable drawable;

                    // Blur runs only when enabled and 0 < radius <= 25, the range
                    // ScriptIntrinsicBlur accepts; e.g. a radius of 30 or 0 falls through to the
                    // unblurred drawable.
                    if (blurEnabled && !(radius <= 0.0F) && !(radius > 25.0F)) {
                        try {
                            Bitmap src = Bitmap.createScaledBitmap(b, b.getWidth(), b.getHeight(), false);
                            Bitmap dst = Bitmap.createBitmap(src);
                            RenderScript rs = RenderScript.create(ctx);
                            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                            Allocation in = Allocation.createFromBitmap(rs, src);
                            Allocation out = Allocation.createFromBitmap(rs, dst);
                            blur.setRadius(radius);
                            blur.setInput(in);
                            // The blur reads from the input allocation and writes into the output
                            // one; copyTo then moves the result into dst's pixels.
                            blur.forEach(out);
                            out.copyTo(dst);
                            rs.destroy();
                            drawable = new BitmapDrawable(ctx.getResources(), dst);
                        } catch (RuntimeException ex) {
                            drawable = new BitmapDrawable(ctx.getResources(), b);
                        }
                    } else {
                        drawable = new BitmapDrawable(ctx.getResources(), b);
                    }

                    // The drawable is handed to the shared UI handler rather than used on this
                    // thread.
                    UiThreadPoster.handler.post(new androidx.appcompat.widget.j_2(this, drawable, 13));
                }
                break;
            case 1: {
                boolean isFake = false;
                try {
                    isFake = AdIdInfo.isAdIdFakeForDebugLogging((Context) payload);
                } catch (IOException | IllegalStateException | AdIdUnavailableException e) {
                    // On failure isFake stays false, so the stored flag records logging as
                    // disabled.
                    AdLog.error("Fail to get isAdIdFakeForDebugLogging", e);
                }

                synchronized (tq.b) {
                    tq.c = true;
                    tq.d = isFake;
                }
                AdLog.info("Update ad debug logging enablement as " + isFake);
                break;
            }
            default: {
                kq request = (kq) payload;
                gn config = new gn(request.e, request.f.l);
                synchronized (((kq) payload).a) {
                    try {
                        r_2 reporter = AppServices.instance.csiReporter;
                        r_2.d(((kq) payload).h, config);
                    } catch (IllegalArgumentException cause) {
                        AdLog.warn("Cannot config CSI reporter.", cause);
                    }
                }
                break;
            }
        }
    }

}
