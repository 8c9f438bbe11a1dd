/*
 * Action 0 writes the text field straight to the record and asks the daily table to refresh. Every
 * action then hides the keyboard when a view has focus and dismisses the dialog.
 */
package listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_edit.Dialog_edit_record_3_value;

/**
 * Buttons of the daily value editor: 0 saves the value into the record's FOOD4 and redraws the
 * daily table, 1 closes.
 */
public final class ValueButtonListener implements View.OnClickListener {

    public final Dialog_edit_record_3_value dialog;
    public final int action;

    public ValueButtonListener(Dialog_edit_record_3_value dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            // There is no empty check, so a blank field is stored as an empty string. recordNo
            // must parse as an integer, or NumberFormatException stops the click before the
            // dismissal.
            new MemoDatabase(dialog.getActivity()).updateRecordField(Integer.parseInt(dialog.recordNo), "FOOD4", dialog.editText.getText().toString());
            ((Table_1_top_daily_r2) dialog.getActivity().getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2")).refreshView();
        }
        if (dialog.getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        dialog.dismiss();
    }
}
