package memo;

import java.util.Map;

import client.OnInitializationCompleteListener;

/**
 * Told once when the ads SDK has finished initializing; the app needs nothing from it.
 */
public final class InitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(Map<String, Object> status) {
    }
}
