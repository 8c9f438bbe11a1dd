/*
 * Action 0 reads the editor text, rejects it if empty, stores it on the dialog and in the
 * database, then reloads the item list. Every path past the empty check hides the keyboard when a
 * view has focus and dismisses the dialog, so Cancel and a successful save end the same way.
 */
package editlistener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_edit.Dialog_edit_record_3_value_item;

/**
 * OK (0) and Cancel (other) of a record's value editor. OK writes the value into FOOD4 of the
 * record and reloads the item list; an empty value shows no_input and keeps the screen open.
 */
public final class ValueSaveClickListener implements View.OnClickListener {
    public final Dialog_edit_record_3_value_item dialog;
    public final int action;

    public ValueSaveClickListener(Dialog_edit_record_3_value_item dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            String value = dialog.editText.getText().toString();
            // Returning here skips the keyboard hiding and the dismissal, so the dialog stays open
            // with the message shown.
            if (TextUtils.isEmpty(value)) {
                TextView message = dialog.rootView.findViewById(R.id.message);
                message.setVisibility(View.VISIBLE);
                message.setText(dialog.getString(R.string.no_input));
                return;
            }
            dialog.value = value;
            // recordNo is text and is parsed here, so a value that is not a whole number throws
            // NumberFormatException before anything is written.
            new MemoDatabase(dialog.getActivity()).updateRecordField(Integer.parseInt(dialog.recordNo), "FOOD4", value);
            // The cast assumes the host is MainActivity and that an item-list fragment is
            // registered under this tag.
            Table_1_ItemList_and_records itemList = (Table_1_ItemList_and_records)
                    ((MainActivity) dialog.getActivity()).getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");
            itemList.loadItemList();
        }
        if (dialog.getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        dialog.dismissInternal(false, false);
    }
}
