/*
 * Handles the two buttons of the daily unit edit dialog, with the button's role fixed by mode at
 * construction. Saving reads the typed unit and, when it is empty, shows an error message and
 * leaves the dialog open; otherwise it writes the unit to column FOOD9 of the dialog's record,
 * refreshes the daily table fragment, hides the keyboard and dismisses.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu.Dialog_edit_unit_full_screen_daily;

public final class DailyUnitSaveClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog_edit_unit_full_screen_daily dialog;

    public DailyUnitSaveClickListener(Dialog_edit_unit_full_screen_daily dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    // mode 0 saves the entered unit; any other mode just closes the dialog
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                String unit = dialog.editText.getText().toString();
                TextView errorMsg = dialog.view.findViewById(R.id.message);

                // Only null or zero-length text counts as empty; whitespace such as " " passes and
                // is saved.
                if (TextUtils.isEmpty(unit)) {
                    errorMsg.setVisibility(View.VISIBLE);
                    errorMsg.setText(dialog.getString(R.string.no_input));
                } else {
                    // A new database helper is created on each click, and the row is picked by the
                    // dialog's dbNo.
                    MemoDatabase db = new MemoDatabase(dialog.getActivity());
                    db.updateRecordField(dialog.dbNo, "FOOD9", unit);

                    // The cast and lookup assume the host is MainActivity and the fragment with
                    // this tag exists; otherwise the refresh throws.
                    Table_1_top_daily_r2 dailyTable = (Table_1_top_daily_r2) ((MainActivity) dialog.getActivity()).getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2");
                    dailyTable.refreshView();

                    // getCurrentFocus is null when no view holds focus, and calling getWindowToken
                    // on it would throw.
                    if (dialog.getActivity().getCurrentFocus() != null) {
                        ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    dialog.dismissInternal(false, false);
                }
                break;
            default:
                if (dialog.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                dialog.dismissInternal(false, false);
                break;
        }
    }
}
