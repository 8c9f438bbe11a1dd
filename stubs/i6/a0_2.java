// Stand-in for Material's SnackbarManager handler callback; its owner here has no timeout to handle, so no message is consumed.
package i6;

import android.os.Handler;
import android.os.Message;

public final class a0_2 implements Handler.Callback {
    public final Object a;

    public a0_2(Object owner) {
        this.a = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
