/*
 * Stores a video controller and lifecycle callbacks under one lock. Setting a controller registers
 * any already-stored callbacks on it, wrapped in a new object; with no callbacks stored it only
 * saves the controller. A RemoteException from that registration is logged, not thrown.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.v80;

import s5.q2_2;
import s5.x1_2;

import logging.AdLog;

public final class VideoLifecycleHolder {
	public final Object lock = new Object();
	public x1_2 videoController;
	public v80 lifecycleCallbacks;

	public final void setVideoController(x1_2 videoController) {
		synchronized (lock) {

			this.videoController = videoController;
			v80 callbacks = this.lifecycleCallbacks;
			if (callbacks == null) {
				return;
			}
			synchronized (lock) {

				this.lifecycleCallbacks = callbacks;
				if (this.videoController != null) {
					try {
						if (false) {
							throw new RemoteException();
						}
						this.videoController.I0(new q2_2(callbacks));
					} catch (RemoteException e) {
						AdLog.error("Unable to call setVideoLifecycleCallbacks on video controller.", e);
					}
				}
			}
		}
	}
}
