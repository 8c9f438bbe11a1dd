// Stand-in for the Google Mobile Ads SDK's settings manager (MobileAds init state). Inert: no network, no ad.
package client;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.RequestConfig;

public final class MobileAdsManager {
    public static MobileAdsManager instance;
    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public AdsService service;
    public final RequestConfig requestConfiguration = new RequestConfig();

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    /** Adapter statuses by adapter name; no adapters are loaded here. */
    public Map<String, Object> getStatus() {
        return Collections.emptyMap();
    }

    public void ensureManager(Context context) throws RemoteException {
        if (service == null) {
            service = new AdsService();
        }
    }

    /** Marks the SDK initialized on the calling thread and tells each queued listener once. */
    public void initialize(Context context) {
        List<OnInitializationCompleteListener> done;
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
            done = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener listener : done) {
            listener.onInitializationComplete(getStatus());
        }
    }
}
