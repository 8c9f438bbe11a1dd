/*
 * Shows a date picker alert dialog that moves one stored record to another calendar day while
 * keeping its time of day. onCreateDialog reads the record number and timestamp from the
 * arguments, keeps the time part in timeOfDay, and preselects the date part in the picker. onClick
 * acts only for OK: it writes the picked year, month and day to the default shared preferences,
 * rebuilds the timestamp from the new date and the saved time, updates the record's TIMESTAMP
 * field and asks the item list fragment to reload. timeOfDay is the state that carries the time
 * from the first method to the second.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_edit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

public class Dialog_edit_record_1_date_item extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Holds the full timestamp from the arguments, then only its date part once onCreateDialog
     * trims it; onClick overwrites it with the rebuilt value.
     */
    public String timestamp;
    public DatePicker datePicker;
    public AlertDialog.Builder builder;
    public String recordNo, timeOfDay;
    public Bundle args;

    public Dialog_edit_record_1_date_item() {}

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        args = getArguments();
        if (args!=null) {
            String partsName = args.getString("NAME");
            recordNo = args.getString("NO");
            timestamp = args.getString("TIMESTAMP", "");
            // The timestamp is read as yyyy-MM-dd HH:mm:ss, so characters 11 to 18 are the time,
            // e.g. 08:30:00; a string shorter than 19 characters throws here.
            timeOfDay = timestamp.substring(11,19);
        }

        // Alert builder
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Change date");
        builder.setPositiveButton("OK", this);
        builder.setNegativeButton("Cancel", this);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams")
        final View view = inflater.inflate(R.layout.dialog_edit_datepicker, null);
        datePicker = view.findViewById(R.id.datePicker1);  // calendar

        timestamp = timestamp.substring(0,10);
        String[] dateParts = timestamp.split("-");
        // DatePicker months run from 0, so a stored month of 03 becomes 2 here, and onClick adds
        // the 1 back.
        datePicker.updateDate(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1])-1, Integer.parseInt(dateParts[2]));
        builder.setView(view);

        // Back presses and outside taps don't close the dialog, so it ends only through OK or
        // Cancel.
        setCancelable(false);

        return builder.create();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Cancel does nothing beyond the dismissal the alert dialog already performs.
        if(which==DialogInterface.BUTTON_POSITIVE) {
            int year = datePicker.getYear();
            int month = datePicker.getMonth() + 1;
            // Month and day are later zero-padded and joined with timeOfDay, so year Y, month 3,
            // day 5 and time 08:30:00 become Y-03-05 08:30:00, the same layout onCreateDialog
            // read.
            int day = datePicker.getDayOfMonth();

            // save date
            SharedPreferences selfDefaultPreferences = PreferenceManager.
                    getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editor = selfDefaultPreferences.edit();
            // Each put is followed by its own commit, so the three keys are written in three
            // synchronous steps.
            editor.putInt("SELF_YEAR", year);
            editor.commit();
            editor.putInt("SELF_MONTH", month);
            editor.commit();
            editor.putInt("SELF_DAY", day);
            editor.commit();

            // keep the original time of day
            timestamp = String.format("%d-%02d-%02d %s", year, month, day, timeOfDay);
            // update record
            new MemoDatabase(getActivity()).updateRecordField(Integer.parseInt(recordNo), "TIMESTAMP", timestamp);
            // reload page
            MainActivity activity = (MainActivity) getActivity();
            // The update needs recordNo to parse as an int; the list fragment is then found by its
            // tag and reloaded so its table shows the new date, and the cast assumes the host
            // activity is MainActivity.
            Table_1_ItemList_and_records fragment_list = (Table_1_ItemList_and_records)
                    activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");
            fragment_list.loadItemList();
        }
    }

}
