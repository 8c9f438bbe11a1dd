/*
 * Lets the user change only the date part of a stored record's "yyyy-MM-dd HH:mm:ss" timestamp
 * while keeping its time. onCreateDialog reads the record id and timestamp from the arguments,
 * keeps the "HH:mm:ss" part in time, and sets the DatePicker to the stored date. onClick, on OK,
 * rebuilds the timestamp from the picked date plus that kept time and writes it to MemoDatabase.
 * It also saves the picked date under SELF_ keys in the default SharedPreferences and refreshes
 * the daily table fragment found by tag. onCreateDialog must run first, because onClick reads the
 * datePicker and time it sets.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_edit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

public class Dialog_edit_record_1_date extends DialogFragment implements DialogInterface.OnClickListener {
    String name;
    String recordNo;
    String record_timestamp;
    String current_timestamp;
    String days;
    /**
     * Holds the "HH:mm:ss" tail of the record's timestamp, reused unchanged when the new date is
     * written.
     */
    String time;
    AlertDialog.Builder dialogBuilder;
    Bundle arguments;
    DatePicker datePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        arguments = getArguments();
        if (arguments != null) {
            name = arguments.getString("NAME");
            recordNo = arguments.getString("NO");   //id for update
            record_timestamp = arguments.getString("TIMESTAMP", "");
            current_timestamp = record_timestamp;
            // Characters 11 to 18 follow the space in "yyyy-MM-dd HH:mm:ss", so this takes exactly
            // "HH:mm:ss" and drops the date.
            time = current_timestamp.substring(11, 19);
        }

        dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setTitle( "年月日を変更");
        dialogBuilder.setPositiveButton("OK", this);
        dialogBuilder.setNegativeButton("Cancel", this);

        LayoutInflater factory = LayoutInflater.from(getActivity());

        final View dialog_edit_date = factory.inflate(R.layout.dialog_edit_datepicker, null);

        datePicker = (DatePicker) dialog_edit_date.findViewById(R.id.datePicker1);

        // timestamp: "yyyy-MM-dd HH:mm:ss"
        days = (current_timestamp.substring(0, 10));    // "yyyy-MM-dd"
        // The date splits into three parts; parseInt accepts the leading zero, so a month part
        // "04" becomes 4 and then 3 for the picker.
        String[] separated = days.split("-");
        String recordYear = separated[0];
        String recordMonth = separated[1];
        String recordDay = separated[2];

        // show the recorded date initially
        datePicker.updateDate(Integer.parseInt(recordYear), Integer.parseInt(recordMonth) - 1, Integer.parseInt(recordDay)); //month: 0-indexed

        dialogBuilder.setView(dialog_edit_date);
        // The back key and outside touches do not close the dialog, so it ends only through OK or
        // Cancel.
        setCancelable(false);
        return dialogBuilder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            //okをクリック
            int year = datePicker.getYear();
            // The picker's month is 0-based, so adding 1 gives the calendar month used in the
            // stored text.
            int month = datePicker.getMonth() + 1;
            int day = datePicker.getDayOfMonth();

            // The picked date is also kept in the default preferences under SELF_YEAR, SELF_MONTH
            // and SELF_DAY, each written by its own commit.
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("SELF_YEAR", year);
            editor.commit();
            editor.putInt("SELF_MONTH", month);
            editor.commit();
            editor.putInt("SELF_DAY", day);
            editor.commit();

            // %02d pads month and day, so month 3 and day 7 give "03" and "07" ahead of the kept
            // time, matching the stored layout.
            record_timestamp = String.format("%d-%02d-%02d %s", year, month, day, time);
            // recordNo arrives as text and is parsed to the int row id whose TIMESTAMP field is
            // replaced.
            new MemoDatabase(getActivity()).updateRecordField(Integer.parseInt(recordNo), "TIMESTAMP", record_timestamp);

            // The host must be MainActivity, and the table is found by its fragment tag so it
            // reloads and shows the new date.
            Table_1_top_daily_r2 dailyTable = (Table_1_top_daily_r2) (((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2"));
            dailyTable.refreshView();

        }
    }

}
