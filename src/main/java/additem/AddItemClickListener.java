/*
 * Handles the OK and Cancel buttons of the add-item full-screen dialog. OK reads the typed name.
 * An empty name shows the no_input message and returns with the screen still open; otherwise the
 * name is passed as "NAME" to a new confirmation dialog. Every path that gets past the empty check
 * hides the keyboard and dismisses the screen, and Cancel goes straight to those two steps.
 */
package additem;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_item.Dialog_add_item_1_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_item.Dialog_add_item_2_dicision;

/**
 * OK (0) and Cancel (other) of the add-item screen. OK hands the typed name to the confirmation
 * dialog; an empty name shows no_input and keeps the screen open.
 */
public final class AddItemClickListener implements View.OnClickListener {
    public final Dialog_add_item_1_full_screen dialog;
    /**
     * 0 is OK; any other value takes the Cancel path.
     */
    public final int action;

    public AddItemClickListener(Dialog_add_item_1_full_screen dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            String name = dialog.SelfItemNameEditText.getText().toString();
            // Only "" counts as empty, so a name of only spaces goes on to confirmation.
            if (TextUtils.isEmpty(name)) {
                TextView message = dialog.rootView.findViewById(R.id.message);
                message.setVisibility(View.VISIBLE);
                message.setText(dialog.getString(R.string.no_input));
                // Returning here skips the keyboard hiding and dismissal below, so the user can
                // type a name and press OK again.
                return;
            }
            Bundle args = new Bundle();
            args.putString("NAME", name);
            Dialog_add_item_2_dicision dicision = new Dialog_add_item_2_dicision();
            dicision.setArguments(args);
            dicision.show(dialog.getParentFragmentManager(), "dicision");
        }
        // The window token comes from the focused view, so the keyboard is hidden only when some
        // view has focus.
        if (dialog.getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        dialog.dismissInternal(false, false);
    }
}
