/*
 * Handles the buttons of the date step in the add-record dialogs, with actionId picking the
 * action. Id 0 takes the picker's date, id 2 checks typed year, month and day fields, and 1 or any
 * other id hides the keyboard and closes. An accepted date is written into the dialog's shared
 * args bundle under "TIMESTAMP" as year-month-day followed by 00:00:00. The next screen is then
 * opened and this dialog is dismissed.
 */
package app.dialog.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record.Dialog_add_record_1_date_full_screen;

public final class DateFullScreenClickListener implements View.OnClickListener {
    public final int actionId;
    public final Dialog_add_record_1_date_full_screen dialog;

    public DateFullScreenClickListener(Dialog_add_record_1_date_full_screen dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                Dialog_add_record_1_date_full_screen fragment = this.dialog;
                int year = fragment.datePicker.getYear();
                // DatePicker months start at 0, so the first month is stored as 01.
                int month = fragment.datePicker.getMonth() + 1;
                int dayOfMonth = fragment.datePicker.getDayOfMonth();
                fragment.args.putString("TIMESTAMP", String.format("%d-%02d-%02d 00:00:00", year, month, dayOfMonth));
                // TIMESTAMP is already in args, so the next screen receives it.
                fragment.openNextScreen();
                fragment.dismissInternal(false, false);
                return;
            }
            case 1: {
                Dialog_add_record_1_date_full_screen fragment = this.dialog;
                // With no focused view there is no window token, so the keyboard step is skipped.
                if (fragment.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                fragment.dismissInternal(false, false);
                return;
            }
            case 2: {
                Dialog_add_record_1_date_full_screen fragment = this.dialog;
                String yearText = fragment.yearInput.getText().toString();
                String monthText = fragment.monthInput.getText().toString();
                String dayText = fragment.dayInput.getText().toString();
                TextView messageLabel = fragment.rootView.findViewById(R.id.message);
                // If any field is empty, the no-input message appears and the dialog stays open.
                if (TextUtils.isEmpty(yearText) || TextUtils.isEmpty(monthText) || TextUtils.isEmpty(dayText)) {
                    messageLabel.setVisibility(View.VISIBLE);
                    messageLabel.setText(fragment.getString(R.string.no_input));
                } else {
                    // Year, then month, then day are checked. The first one that fails shows its
                    // message with the typed text appended and keeps the dialog open. The year
                    // must be above 1900.
                    if (Integer.parseInt(yearText) != 0 && Integer.parseInt(yearText) > 1900) {
                        if (Integer.parseInt(monthText) > 0 && Integer.parseInt(monthText) < 13) {
                            // Day accepts 1 to the length of that month.
                            if (Integer.parseInt(dayText) > 0 && Integer.parseInt(dayText) <= new java.util.GregorianCalendar(Integer.parseInt(yearText), Integer.parseInt(monthText) - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                                // The year is printed unpadded, while the month and day are padded
                                // to two digits, so month 7 becomes 07.
                                fragment.args.putString("TIMESTAMP", String.format("%d-%02d-%02d 00:00:00", Integer.parseInt(yearText), Integer.parseInt(monthText), Integer.parseInt(dayText)));
                                fragment.openNextScreen();
                                fragment.dismissInternal(false, false);
                                return;
                            }
                            messageLabel.setVisibility(View.VISIBLE);
                            messageLabel.setText(fragment.getString(R.string.correct_day) + dayText);
                            return;
                        }
                        messageLabel.setVisibility(View.VISIBLE);
                        messageLabel.setText(fragment.getString(R.string.correct_month) + monthText);
                        return;
                    }
                    messageLabel.setVisibility(View.VISIBLE);
                    messageLabel.setText(fragment.getString(R.string.correct_year) + yearText);
                }
                return;
            }
            // Same as case 1: hide the keyboard, then close.
            default: {
                Dialog_add_record_1_date_full_screen fragment = this.dialog;
                if (fragment.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                fragment.dismissInternal(false, false);
                return;
            }
        }
    }
}
