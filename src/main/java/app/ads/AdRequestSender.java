/*
 * Sends a held ad request to a stored target, either on a background executor or directly on the
 * calling thread, logging remote failures instead of throwing them.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.o11;
import com.google.android.gms.internal.ads.pq;

import s5.b2_2;
import s5.c0_2;

import logging.AdLog;

public final class AdRequestSender {

	public final Context context;
	public final c0_2 adRequest;

	public AdRequestSender(Context context, c0_2 adRequest) {
		this.context = context;
		this.adRequest = adRequest;
	}

	public final void sendAdRequest(AdRequestHolder adRequestHolder) {
		b2_2 adRequest = adRequestHolder.adRequest;
		Context context = this.context;
		ee.a(context);
		// Both checks must be true to hand the send to the executor; in that case this method
		// returns at once without sending here.
		if (((Boolean) df.c.l()).booleanValue()) {
			if (((Boolean) s5.r_2.d.c.a(ee.x9)).booleanValue()) {
				pq.b.execute(new androidx.appcompat.widget.j_2(this, adRequest, 16));
				return;
			}
		}

		try {
			if (false) {
				throw new RemoteException();
			}
			// Direct path: the request is first converted with the stored context, then passed to
			// the target.
			this.adRequest.O2(o11.o(context, adRequest));
		} catch (RemoteException e) {
			AdLog.error("Failed to load ad.", e);
		}
	}
}
