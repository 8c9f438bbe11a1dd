/*
 * Turns taps in a date-entry dialog into a saved timestamp or a plain close, chosen by the action
 * code fixed at construction. Action 0 reads the DatePicker and action 2 checks three typed
 * fields. Both write a year-month-day string with a midnight time into the dialog's args Bundle
 * under TIMESTAMP, call openNextDialog, then close this dialog. Action 1 and any other code hide
 * the soft keyboard if a view has focus, then close without saving.
 */
package x4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record.Dialog_add_record_2_date_full_screen;

/**
 * 日付ダイアログ クリックリスナー
 */
public final class DateDialogClickListener implements View.OnClickListener {

    public final Dialog_add_record_2_date_full_screen dialog;
    /**
     * Picks the branch in onClick; the field is final, so each listener instance keeps one action
     * for its lifetime.
     */
    public final int action;

    public DateDialogClickListener(
            Dialog_add_record_2_date_full_screen dialog,
            int action
    ) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {

            case 0: {
                // DatePicker で選択された日付を保存
                int year = dialog.datePicker.getYear();
                // DatePicker.getMonth is zero-based, so January reads 0 and is shifted to 1,
                // matching the 1 to 12 month typed in case 2.
                int month = dialog.datePicker.getMonth() + 1;
                int day = dialog.datePicker.getDayOfMonth();

                // The %02d fields pad month 3 and day 7 to "03" and "07", and the time part is
                // always midnight, so only the day is kept.
                @SuppressLint("DefaultLocale")
                String timestamp = String.format(
                        "%d-%02d-%02d 00:00:00",
                        year, month, day
                );

                // Case 2 uses the same TIMESTAMP key and format, so the next dialog gets the same
                // shape of value whichever input path was used.
                dialog.args.putString("TIMESTAMP", timestamp);
            }

                // 次のダイアログを表示
                dialog.openNextDialog();

                // 自分自身を閉じておく
                dialog.dismissInternal(false, false);

                break;

            case 1: {
                // キーボードを閉じてから 自分自身を閉じる
                if (dialog.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                dialog.dismissInternal(false, false);
                break;
            }
            case 2: {
                // 入力された年月日を確認して保存
                TextView message;
                String yearInputString, monthInputString, dayInputString;

                yearInputString = dialog.yearInput.getText().toString();
                monthInputString = dialog.monthInput.getText().toString();
                dayInputString = dialog.dayInput.getText().toString();

                // 空欄や不適切な値がある場合、メッセージを表示する。
                message = dialog.rootView.findViewById(R.id.message);
                // An empty field shows the no_input message. Otherwise year, month and day are
                // checked in that order, and the first one that fails shows its message with the
                // rejected text appended.
                if (!(TextUtils.isEmpty(
                        yearInputString)) && !TextUtils.isEmpty(
                        monthInputString) && !TextUtils.isEmpty(dayInputString)) {
                    // Integer.parseInt throws NumberFormatException for text that is not a decimal
                    // integer, and this method does not catch it. The year must be above 1900, so
                    // 1900 itself is refused.
                    if (Integer.parseInt(
                            yearInputString) != 0 && Integer.parseInt(yearInputString) > 1900) {
                        //各入力が空欄でなく、yが1900より後である場合
                        if (Integer.parseInt(
                                monthInputString) > 0 && Integer.parseInt(monthInputString) < 13) {
                            // Day must be 1 to the length of that month.
                            if (Integer.parseInt(
                                    dayInputString) > 0 && Integer.parseInt(dayInputString) <= new java.util.GregorianCalendar(Integer.parseInt(yearInputString), Integer.parseInt(monthInputString) - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                                // The day has passed a bound taken from a GregorianCalendar for
                                // the first of the typed month, with the month minus 1 because
                                // Calendar months are zero-based. Month 4 allows 30 days, and
                                // month 2 allows 29 in a leap year and 28 otherwise.
                                @SuppressLint("DefaultLocale")
                                String timestamp = String.format(
                                        "%d-%02d-%02d 00:00:00",
                                        Integer.parseInt(yearInputString),
                                        Integer.parseInt(monthInputString),
                                        Integer.parseInt(dayInputString)
                                );

                                dialog.args.putString("TIMESTAMP", timestamp);

                                dialog.openNextDialog();
                                dialog.dismissInternal(false, false);
                                return;
                            } else {
                                // No error path closes the dialog, so the user can correct the
                                // field and tap again; nothing in this listener hides the message
                                // afterwards.
                                message.setVisibility(View.VISIBLE);
                                message.setText(
                                        dialog.getString(R.string.correct_day) + dayInputString);
                            }
                        } else {
                            message.setVisibility(View.VISIBLE);
                            message.setText(
                                    dialog.getString(R.string.correct_month) + monthInputString);
                        }
                    } else {
                        message.setVisibility(View.VISIBLE);
                        message.setText(dialog.getString(R.string.correct_year) + yearInputString);
                    }
                } else {
                    message.setVisibility(View.VISIBLE);
                    message.setText(dialog.getString(R.string.no_input));
                }
                break;
            }
            // Any action code other than 0, 1 or 2 behaves exactly like action 1.
            default:
                // キーボードを閉じてから 自分自身を閉じる
                if (dialog.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                dialog.dismissInternal(false, false);
                break;
        }
    }
}
