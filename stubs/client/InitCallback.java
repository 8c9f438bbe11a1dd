// Stand-in for the Mobile Ads SDK's init-complete callback handed to the settings service.
package client;

public final class InitCallback {
    public final MobileAdsManager manager;

    public InitCallback(MobileAdsManager manager) {
        this.manager = manager;
    }
}
