package adid;

import android.content.Context;

import java.io.IOException;

import app.errors.AdIdUnavailableException;

/**
 * Advertising-id client. There is no ad-id service here: the id is never available.
 */
public class AdIdInfo {
    public boolean stopped;

    public void forceStop() {
        stopped = true;
    }

    public static boolean isAdIdFakeForDebugLogging(Context context) throws IOException, AdIdUnavailableException {
        throw new AdIdUnavailableException("Advertising id service is not available");
    }
}
