// Stand-in for AndroidX DialogFragment. Shown with show it builds its Dialog through onCreateDialog,
// puts the view from onCreateView in it and shows it; added to a container by a transaction it is a plain fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    public static final int STYLE_NO_TITLE = 1;

    Dialog dialog;
    boolean showsDialog;
    boolean cancelable = true;
    boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) { return new Dialog(getActivity()); }

    @Override
    public void onCancel(DialogInterface dialog) { }

    @Override
    public void onDismiss(DialogInterface d) {
        if (!dismissed) dismissInternal(false, false);
    }

    public final void show(FragmentManager manager, String tag) {
        showsDialog = true;
        dismissed = false;
        manager.addFragment(this, 0, tag);
    }

    /** show(transaction, tag) with no tag: adds this dialog through the transaction and commits it. */
    public final int show(BackStackRecord transaction) {
        showsDialog = true;
        dismissed = false;
        transaction.doAddOp(0, this, null, 1);
        return transaction.commitInternal(false);
    }

    /** Called by the manager in place of placing a view in a container. */
    void createAndShowDialog() {
        dialog = onCreateDialog(null);
        View v = onCreateView(getLayoutInflater(), null, null);
        if (v != null) {
            view = v;
            dialog.setContentView(v);
            onViewCreated(v, null);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    /** Closes the dialog, or removes this fragment from its container. */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (manager != null) manager.removeFragment(this);
    }
    public final void dismiss() { dismissInternal(false, false); }
    public final void dismissAllowingStateLoss() { dismissInternal(true, false); }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public final Dialog getDialog() { return dialog; }
}
