/*
 * Single-method callback that receives an AdError from the Google Mobile Ads SDK.
 */
package app.bloodtest.results;

import com.google.android.gms.ads.AdError;

public interface ResultCallback {
    void onResult(AdError result);
}
