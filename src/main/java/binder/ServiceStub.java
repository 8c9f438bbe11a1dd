/*
 * Abstract service-side Binder base; TRANSACTION_CODE is zero.
 */
package binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements ServiceInterface, IInterface {
    public static final int TRANSACTION_CODE = 0;
}
