// Stand-in for AppCompat's AlertDialog.Builder under another name; the one implementation is dialog.ConfirmDialogBuilder.
package confirm;

import android.content.Context;

public class ConfirmDialogBuilder extends dialog.ConfirmDialogBuilder {

    public ConfirmDialogBuilder(Context context) {
        super(context);
    }
}
