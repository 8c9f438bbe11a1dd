package app.binder;

import android.os.IBinder;

/**
 * An {@link BinderInterface} which wraps an underlying {@link IBinder} instance.
 */
public final class BinderHolder implements BinderInterface {

    /**
     * Returned unchanged by asBinder; the constructor accepts any value, including null.
     */
    public final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
