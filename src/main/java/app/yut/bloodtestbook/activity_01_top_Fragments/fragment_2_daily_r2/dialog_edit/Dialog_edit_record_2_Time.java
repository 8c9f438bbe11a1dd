/*
 * Lets the user change only the time of a record's "yyyy-MM-dd HH:mm:ss" timestamp. onCreateDialog
 * splits the argument at the space into date and time, then seeds a 24-hour TimePicker from the
 * time, or from Clock when there is none, and registers itself as the picker's listener.
 * onTimeChanged rewrites time as "HH:mm:00" each time the picker moves. onClick, on OK, joins the
 * kept date with that time, writes it to MemoDatabase under TIMESTAMP and refreshes the daily
 * table fragment. The time field is the state these three methods share.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_edit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.window.layout.Clock;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

public class Dialog_edit_record_2_Time extends DialogFragment implements DialogInterface.OnClickListener, TimePicker.OnTimeChangedListener {
    String name;
    String recordNo;
    String timestamp;
    String date;
    /**
     * Always in "HH:mm:ss" form, and it is the value onClick writes back.
     */
    String time;

    AlertDialog.Builder dialogBuilder;
    Bundle arguments;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        arguments = getArguments();
        if (arguments != null) {
            name = arguments.getString("NAME");
            recordNo = arguments.getString("NO"); //id for update
            timestamp = arguments.getString("TIMESTAMP");
            // Splitting at the single space gives the date in part 0 and the time in part 1; the
            // date is never changed here.
            date = timestamp.split(" ")[0];
            time = timestamp.split(" ")[1];           //"yyyy-MM-dd HH:mm:ss"
        }
        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle("時刻を変更 " + name);
        dialogBuilder.setPositiveButton("OK", this);
        dialogBuilder.setNegativeButton("キャンセル", this);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View dialog_time = inflater.inflate(R.layout.dialog_timepicker_view, null);

        int hour;
        int minute;

        TimePicker timePicker = (TimePicker) dialog_time.findViewById(R.id.timePicker1);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(this);

        if (!TextUtils.isEmpty(time)) {  //time は　"HH:mm:ss"
            // Only a three-part "HH:mm:ss" is parsed; any other shape, such as "12:30", resets
            // time to midnight.
            if (time.split(":").length == 3) {
                hour = Integer.parseInt(time.split(":")[0]);
                // The picker has no seconds, so if OK is pressed without moving it, the original
                // seconds in time are kept as they were.
                minute = Integer.parseInt(time.split(":")[1]);
            } else {
                time = "00:00:00";
                hour = 0;
                minute = 0;
            }
        } else {
            // With no stored time, the picker starts at Clock.currentHour() and Clock.currentMinute(). time is filled from
            // the same values, so pressing OK without touching the picker still writes a full
            // "HH:mm:00".
            hour = Clock.currentHour();
            minute = Clock.currentMinute();
            time = String.format("%02d:%02d:00", hour, minute);
            String.format("%02d:%02d", hour, minute);

        }

        timePicker.setHour(hour);
        timePicker.setMinute(minute);

        dialogBuilder.setView(dialog_time);
        // The back key and outside touches do not close the dialog; only its two buttons do.
        setCancelable(false);

        return dialogBuilder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            //OKボタン　タッチ
            timestamp = String.format("%s %s", date, time);

            Log.v("timestamp", "timestamp:" + timestamp);
            new MemoDatabase(getActivity()).updateRecordField(Integer.parseInt(recordNo), "TIMESTAMP", timestamp);
            // The host must be MainActivity; the table fragment is looked up by tag and reloaded
            // so the new time shows.
            Table_1_top_daily_r2 self_table = (Table_1_top_daily_r2) (((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2"));
            self_table.refreshView();
        }
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hour, int minute) { //fired when the time is changed by the user
        // Picking 9:05 gives "09:05:00"; once the user moves the picker, the seconds are always
        // zero.
        time = String.format("%02d:%02d:00", hour, minute);
        String.format("%02d:%02d", hour, minute);

    }

}
