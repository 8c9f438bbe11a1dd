/*
 * Source of video content, along with enabled and availability checks.
 */
package app.ads;

import com.google.android.gms.internal.ads.ug;

public interface VideoOptionsProvider {

	ug getContent();

	boolean isEnabled();

	boolean isAvailable();
}
