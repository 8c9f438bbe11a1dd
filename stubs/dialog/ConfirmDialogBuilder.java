// Stand-in for AppCompat's AlertDialog.Builder (its readable names and the R8-shortened ones the code calls), on the
// platform AlertDialog.Builder. The same builder is reached as dialogs.ConfirmDialogBuilder, confirm.ConfirmDialogBuilder and j7.b_2.
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class ConfirmDialogBuilder extends AlertDialog.Builder {

    public ConfirmDialogBuilder(Context context) {
        super(context);
    }

    /** setTitle */
    public final void I(CharSequence title) { setTitle(title); }
    /** setMessage */
    public final void C(CharSequence message) { setMessage(message); }
    /** setPositiveButton */
    public final void F(CharSequence text, DialogInterface.OnClickListener listener) { setPositiveButton(text, listener); }
    /** setNegativeButton */
    public final void E(CharSequence text, DialogInterface.OnClickListener listener) { setNegativeButton(text, listener); }
    /** setNeutralButton */
    public final void D(CharSequence text, DialogInterface.OnClickListener listener) { setNeutralButton(text, listener); }
    /** setView */
    public final void J(View view) { setView(view); }
    /** setSingleChoiceItems under the name the code calls: a row tap reports its index and keeps the dialog open. */
    public final void setItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        setSingleChoiceItems(items, checkedItem, listener);
    }
    /** create */
    public final AlertDialog d() { return create(); }
}
