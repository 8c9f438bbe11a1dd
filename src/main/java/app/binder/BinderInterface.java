/*
 * Declares one method, asBinder, for types that expose an IBinder.
 */
package app.binder;

import android.os.IBinder;

public interface BinderInterface {
    IBinder asBinder();
}
