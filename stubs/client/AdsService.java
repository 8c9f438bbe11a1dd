// Stand-in for the Mobile Ads SDK's remote settings service (IMobileAdsSettingManager). Keeps what it is given; no network.
package client;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.ok;

public final class AdsService {
    public InitCallback initCallback;
    public ok adapterProvider;
    public zzff requestConfiguration;
    public boolean appMuted;

    public void registerInitCallback(InitCallback callback) throws RemoteException {
        initCallback = callback;
    }

    public void setAdapterProvider(ok provider) throws RemoteException {
        adapterProvider = provider;
    }

    public void setRequestConfiguration(zzff configuration) throws RemoteException {
        requestConfiguration = configuration;
    }

    public void setAppMuted(boolean muted) throws RemoteException {
        appMuted = muted;
    }
}
