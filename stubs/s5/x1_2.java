// Stand-in for the Mobile Ads SDK's IVideoController (I0 = setVideoLifecycleCallbacks).
package s5;

import android.os.RemoteException;

public interface x1_2 {
    void I0(q2_2 callbacks) throws RemoteException;
}
