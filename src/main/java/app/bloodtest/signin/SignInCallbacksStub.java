/*
 * Binder stub registered under the ISignInCallbacks descriptor that decodes incoming sign-in
 * callback transactions. Each known code unmarshals its arguments from the parcel with s6.a_2.a
 * and the matching CREATOR. Only code 8 acts on its data: it posts a j_2 task carrying the
 * response to the m of the x_2 that this stub is cast to. Handled codes write a no-exception reply
 * and return true, and unknown codes return false. Subclasses must be x_2 instances for code 8 to
 * work.
 */
package app.bloodtest.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.widget.j_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import h6.x_2;

public abstract class SignInCallbacksStub extends Binder implements SignInCallbacks, IInterface {

    public SignInCallbacksStub() {
        // Registers this object for the descriptor, so in-process callers get it back from
        // queryLocalInterface without parceling.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION. Codes above it, such as
        // INTERFACE_TRANSACTION, go to Binder.onTransact first. If that returns false, the code
        // reaches the switch and falls to default.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Throws SecurityException if the caller wrote a different interface descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        switch (i) {
            case 3:
                // Each read consumes the parcel in the order the sender wrote the values.
                ConnectionResult connectionResult = (ConnectionResult) s6.a_2.a(parcel, ConnectionResult.CREATOR);
                zaa authResult = (zaa) s6.a_2.a(parcel, zaa.CREATOR);
                break;
            case 4:
            case 6:
                {
                    Status status = (Status) s6.a_2.a(parcel, Status.CREATOR);
                    break;
                }
            case 7:
                Status status2 = (Status) s6.a_2.a(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) s6.a_2.a(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                zak signInResponse = (zak) s6.a_2.a(parcel, zak.CREATOR);
                // The cast throws ClassCastException unless the concrete subclass is an x_2.
                x_2 callbacks = (x_2) this;
                j_2 responseTask = new j_2(19, callbacks, signInResponse);
                // The response is passed off to m instead of being handled on the binder thread
                // that delivered it.
                callbacks.m.post(responseTask);
                break;
            case 9:
                zag recordResult = (zag) s6.a_2.a(parcel, zag.CREATOR);
                break;
            default:
                // Returning false reports the code as unhandled, and no reply header is written.
                return false;
        }
        // Writes the reply header that the calling side reads before any result.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Every incoming transaction goes through handleTransaction.
        return handleTransaction(i, parcel, parcel2, i2);
    }
}
