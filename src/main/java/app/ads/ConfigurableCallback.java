/*
 * Carries an integer code, a timestamp and a value; when invoked with a target, it forwards only
 * the code to that target.
 */
package app.ads;

import com.google.android.gms.internal.ads.bi1;
import com.google.android.gms.internal.ads.ci1;
import com.google.android.gms.internal.ads.sk0;

public final class ConfigurableCallback implements sk0 {
    public int code;
    public long timestamp;
    public Object value;

    public ConfigurableCallback(int code, long timestamp, bi1 value) {
        this.value = value;
        this.code = code;
        this.timestamp = timestamp;
    }

    public ConfigurableCallback() { }

    /**
     * The cast throws ClassCastException for a target of any other type.
     */
    @Override
    public final void g(Object target) {
        ((ci1) target).M(this.code);
    }

}
