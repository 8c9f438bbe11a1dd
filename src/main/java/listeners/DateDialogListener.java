/*
 * Turns the chosen date into a TIMESTAMP string in the dialog's args, then opens the next step and
 * dismisses this one. The picker path takes the widget's values as they are, while the typed path
 * validates each field and shows a message on the first failure, keeping the dialog open. Both OK
 * paths write the same "yyyy-MM-dd 00:00:00" layout, so the time part is always midnight.
 */
package listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record.Dialog_add_record_2_date_full_screen;

/**
 * Buttons of the daily add-record date step: 0 OK of the picker tab, 2 OK of the typed-date tab
 * (checked first), 1 and 3 cancel.
 */
public final class DateDialogListener implements View.OnClickListener {

    public final Dialog_add_record_2_date_full_screen dialog;
    public final int action;

    public DateDialogListener(Dialog_add_record_2_date_full_screen dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // DatePicker months run from 0, hence the +1: index 0 is written as "01", and %02d
                // pads single-digit days the same way.
                dialog.args.putString("TIMESTAMP", String.format("%d-%02d-%02d 00:00:00",
                        dialog.datePicker.getYear(), dialog.datePicker.getMonth() + 1, dialog.datePicker.getDayOfMonth()));
                // The next dialog is shown before this one is dismissed, and this path does not
                // hide the keyboard.
                dialog.showNextDialog();
                dialog.dismissInternal(false, false);
                break;
            case 2: {
                String year = dialog.yearEdit.getText().toString();
                String month = dialog.monthEdit.getText().toString();
                String day = dialog.dayEdit.getText().toString();
                TextView message = dialog.rootView.findViewById(R.id.message);
                message.setVisibility(View.VISIBLE);
                // Checks run in order and stop at the first failure: an empty field, a year of
                // 1900 or lower, a month outside 1 to 12, then a day outside 1 to 31. The day is
                // not checked against the length of the month.
                if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month) || TextUtils.isEmpty(day)) {
                    message.setText(dialog.getString(R.string.no_input));
                } else if (Integer.parseInt(year) <= 1900) {
                    message.setText(dialog.getString(R.string.correct_year) + year);
                } else if (Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {
                    message.setText(dialog.getString(R.string.correct_month) + month);
                } else if (Integer.parseInt(day) < 1 || Integer.parseInt(day) > 31) {
                    message.setText(dialog.getString(R.string.correct_day) + day);
                } else {
                    // The message was made visible above, so it is hidden again once every check
                    // passes.
                    message.setVisibility(View.GONE);
                    dialog.args.putString("TIMESTAMP", String.format("%d-%02d-%02d 00:00:00",
                            Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)));
                    hideKeyboard();
                    dialog.showNextDialog();
                    dialog.dismissInternal(false, false);
                }
                break;
            }
            default:
                hideKeyboard();
                dialog.dismissInternal(false, false);
                break;
        }
    }

    private void hideKeyboard() {
        if (dialog.getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
