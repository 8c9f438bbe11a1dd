// Stand-in for the Mobile Ads SDK's RequestConfiguration; -1 means a tag was not set.
package ads;

public final class RequestConfig {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
