// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener.
package client;

import java.util.Map;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Map<String, Object> status);
}
