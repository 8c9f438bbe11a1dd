package memo;

import android.app.Application;

/**
 * App-open ad manager. No ad is loaded or shown: coming to the foreground (onStart) does nothing.
 */
public class AppOpenManager {
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    public void onStart() {
    }
}
