/*
 * Listener for ad events: subclasses must handle failure and close, while the other four events
 * default to doing nothing.
 */
package app.ads;

public abstract class AdCallback {

    public abstract void onAdFailed(LoadAdError adError);

    public abstract void onAdClosed();

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdSwipe() { }

}
