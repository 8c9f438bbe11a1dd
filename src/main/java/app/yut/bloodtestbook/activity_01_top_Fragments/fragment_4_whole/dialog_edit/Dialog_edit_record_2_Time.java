/*
 * Edits the time part of an existing record's timestamp, using a 24-hour TimePicker in a
 * non-cancelable alert dialog. onCreateDialog splits the timestamp at its space into date and
 * time, sets the picker from the time and registers this class as the picker's change listener.
 * onTimeChanged keeps the time field in step with the picker. onClick joins the untouched date
 * with that time, writes the result to the record's TIMESTAMP field and refreshes the
 * Table_1_top_monthly fragment.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_edit;

import android.app.Dialog;
import android.content.Context;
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
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Table_1_top_monthly;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

public class Dialog_edit_record_2_Time extends DialogFragment implements DialogInterface.OnClickListener, TimePicker.OnTimeChangedListener {
    public AlertDialog.Builder dialogBuilder;
    /**
     * date and time are the two halves of the stored timestamp. time is rewritten on every picker
     * change and read back on OK.
     */
    public String name, date , recordNo, timestamp, time;
    public Bundle bundle;

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Context context = getActivity();

        bundle = getArguments();

        if(bundle != null){
            name = bundle.getString("NAME");
            recordNo = bundle.getString("NO");
            timestamp = bundle.getString("TIMESTAMP");
            // The timestamp must contain a space. Without one, split returns a single element and
            // index 1 throws.
            date = timestamp.split(" ")[0];
            time = timestamp.split(" ")[1];
        }

        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("時刻を変更 " + name);
        dialogBuilder.setPositiveButton("OK", this);
        dialogBuilder.setNegativeButton("キャンセル", this);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_timepicker_view, null);

        TimePicker timePicker = (TimePicker) view.findViewById(R.id.timePicker1);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(this);

        int hour;
        int minute;
        // A null or empty time takes hour and minute from Clock, with seconds set to 00. A time of
        // three colon parts, such as "08:30:00", gives hour 8 and minute 30. Any other shape, such
        // as "08:30", is reset to midnight.
        if(TextUtils.isEmpty(time)){
            hour = Clock.currentHour();
            minute = Clock.currentMinute();
            time = String.format("%02d:%02d:00",hour,minute);
            String.format("%02d:%02d",hour,minute);
        }else{
            if(time.split(":").length == 3){
                hour = Integer.parseInt(time.split(":")[0]);
                minute = Integer.parseInt(time.split(":")[1]);
            }else{
                time = "00:00:00";
                hour = 0;
                minute =0;}
        }
        timePicker.setHour(hour);
        timePicker.setMinute(minute);

        dialogBuilder.setView(view);
        setCancelable(false);
        return dialogBuilder.create();
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // OKの場合
                timestamp = String.format("%s %s",date,time);
                Log.v("timestamp", "timestamp:" + timestamp);
                MemoDatabase database = new MemoDatabase(getActivity());
                // recordNo must be an integer string, or parseInt throws NumberFormatException.
                database.updateRecordField(Integer.parseInt(recordNo),"TIMESTAMP",timestamp);

            //fragment
            Table_1_top_monthly targetFragment = (Table_1_top_monthly) ((MainActivity)getActivity()).getSupportFragmentManager().findFragmentByTag("Table_1_top_monthly");
            // Expects MainActivity as host, with a fragment tagged Table_1_top_monthly in its
            // support fragment manager.
            targetFragment.refreshTable();

        }
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        // Seconds are always written as 00, so picking 9:05 gives "09:05:00". If the picker is
        // never changed, the original seconds survive.
        time = String.format("%02d:%02d:00",hour,minute);
        String.format("%02d:%02d",hour,minute);
    }
}
