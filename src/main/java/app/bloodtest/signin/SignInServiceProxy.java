/*
 * Wraps a remote IBinder under the ISignInService descriptor, passing 1 to the v9 constructor.
 */
package app.bloodtest.signin;

import android.os.IBinder;

import com.google.android.gms.internal.ads.v9;

/**
 * Googleへのサインインなどを担うサービスのためのプロキシ。
 */
public final class SignInServiceProxy extends v9 {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService", 1);
    }
}
