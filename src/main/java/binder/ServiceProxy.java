/*
 * Client-side Binder proxy that sends a Parcel to the remote IBinder and returns the reply.
 * transactForResult recycles the request Parcel on every path and leaves the returned reply for
 * the caller to recycle.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements ServiceInterface, IInterface {
    public final IBinder remote;

    public ServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel transactForResult(Parcel send, int code) throws RemoteException {
        Parcel recv = Parcel.obtain();
        try {
            this.remote.transact(code, send, recv, 0);
            // A RuntimeException or RemoteException here recycles recv before rethrowing.
            recv.readException();
        } catch (RuntimeException | RemoteException e) {
            recv.recycle();
            throw e;
        } finally {
            // The request parcel is recycled on both success and failure, so callers must not
            // reuse it after the call.
            send.recycle();
        }

        return recv;
    }
}
