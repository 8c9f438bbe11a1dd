// Stand-in for the Mobile Ads SDK's background init runnable (kinds 0 and 1 both initialize).
package client;

import android.content.Context;

public final class InitTask implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;
    public final int kind;

    public InitTask(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
