/*
 * Tests two Binder paths under Robolectric. In one, ServiceProxy sends a parcel to a local Binder
 * and reads its reply. In the other, the callbacks stub x_2 decodes an incoming call, with its
 * posted work run by idling the main looper.
 */
package app.bloodtest.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.signin.internal.zak;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import binder.ServiceProxy;
import h6.x_2;

@RunWith(RobolectricTestRunner.class)
public class SignInBinderTest {

    @Test
    public void proxyTransactionRoundTrip() throws Exception {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                // The reply is the sent int times the code, so 21 sent with code 2 must come back
                // as 42.
                reply.writeInt(data.readInt() * code);
                return true;
            }
        };
        Parcel send = Parcel.obtain();
        send.writeInt(21);

        Parcel recv = new ServiceProxy(remote).transactForResult(send, 2);

        // readInt gives 42 straight away, so the returned reply is already past its no-exception
        // header.
        assertEquals(42, recv.readInt());
        recv.recycle();
    }

    @Test
    public void callbacksStubHandlesKnownCodeAndRefusesUnknown() throws Exception {
        x_2 callbacks = new x_2(new Handler(Looper.getMainLooper()));
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        // A 1 written before the parcelable marks it as present, the usual layout for a non-null
        // parcelable argument.
        data.writeInt(1);
        new zak(7).writeToParcel(data, 0);
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();

        assertTrue(callbacks.onTransact(8, data, reply, 0));
        // Runs what the stub posted to the main looper before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, callbacks.n.code);
        reply.setDataPosition(0);
        // Throws if the stub wrote an exception into the reply.
        reply.readException();

        data.setDataPosition(0);
        // Code 5 is not handled, so onTransact must return false.
        assertFalse(callbacks.onTransact(5, data, Parcel.obtain(), 0));
    }
}
