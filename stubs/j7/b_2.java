// Stand-in for AppCompat's AlertDialog.Builder under its R8-shortened name; the one implementation is dialog.ConfirmDialogBuilder.
package j7;

import android.content.Context;

public class b_2 extends dialog.ConfirmDialogBuilder {

    public b_2(Context context) {
        super(context);
    }
}
