// Stand-in for the Mobile Ads SDK's IAdLoader interface (O2 = loadAd).
package s5;

import android.os.RemoteException;

public interface c0_2 {
    void O2(Object request) throws RemoteException;
}
