// Stand-in for Google Play services' base binder proxy (remote binder, descriptor, kind).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class v9 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public v9(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
