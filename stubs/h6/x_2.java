// Stand-in for Google Play services' sign-in client callbacks: keeps the last sign-in response handed to it on its handler.
package h6;

import android.os.Handler;

import com.google.android.gms.signin.internal.zak;

import app.bloodtest.signin.SignInCallbacksStub;

public class x_2 extends SignInCallbacksStub {
    public final Handler m;
    public zak n;

    public x_2(Handler handler) {
        this.m = handler;
    }
}
