/*
 * Edits only the date part of an existing record's timestamp, using a DatePicker in a
 * non-cancelable alert dialog. onCreateDialog reads the record number and timestamp, keeps the
 * time portion aside and sets the picker to the stored date. onClick rebuilds the timestamp from
 * the picked date and the kept time, writes it to the record's TIMESTAMP field and refreshes the
 * Table_1_top_monthly fragment. The picked date is also saved to the SELF_YEAR, SELF_MONTH and
 * SELF_DAY preferences.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_edit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Table_1_top_monthly;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

public class Dialog_edit_record_1_date  extends DialogFragment implements DialogInterface.OnClickListener{

    public AlertDialog.Builder dialogBuilder;
    public DatePicker datePicker;
    /**
     * recordNo is the record key as text and is parsed to an int on save. time holds the HH:mm:ss
     * part, which is carried over unchanged.
     */
    public String recordNo, timestamp, time;
    public Bundle bundle;

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Context context = getActivity();

        bundle = getArguments();
        if(bundle != null){
            bundle.getString("NAME");
            recordNo = bundle.getString("NO");
            timestamp = bundle.getString("TIMESTAMP","");
            // Characters 11 to 18 of a "yyyy-MM-dd HH:mm:ss" timestamp are the time, so the
            // timestamp must be at least 19 characters long.
            time = timestamp.substring(11,19);
        }

        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(getString(R.string.edit_ymd));
        dialogBuilder.setPositiveButton(getString(R.string.ok), this);
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_datepicker, null);

        datePicker = (DatePicker) view.findViewById(R.id.datePicker1);
        // From here the timestamp field holds only the date. onClick overwrites it with the
        // rebuilt value.
        timestamp = timestamp.substring(0,10);
        String[] dateParts = timestamp.split("-");

        // DatePicker counts months from 0, so a stored month "03" parses to 3 and is passed as 2.
        datePicker.updateDate(Integer.parseInt(dateParts[0]),Integer.parseInt(dateParts[1])-1,Integer.parseInt(dateParts[2]));

        dialogBuilder.setView(view);
        setCancelable(false);
        return dialogBuilder.create();
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // OKの場合
            int year = datePicker.getYear();
            int month = datePicker.getMonth() + 1; //0originの為
            int day = datePicker.getDayOfMonth();

                android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                editor.putInt("SELF_YEAR", year);
                editor.commit();
                editor.putInt("SELF_MONTH", month);
                editor.commit();
                editor.putInt("SELF_DAY", day);
                editor.commit();

            // %02d pads month and day back to two digits, so 3 and 7 become "03" and "07". This
            // keeps the fixed positions that the other dialogs cut by.
            timestamp = String.format("%d-%02d-%02d %s",year,month,day,time);
            MemoDatabase database = new MemoDatabase(getActivity());
            // recordNo must be an integer string, or parseInt throws NumberFormatException.
            database.updateRecordField(Integer.parseInt(recordNo),"TIMESTAMP",timestamp);
            //fragment
            Table_1_top_monthly targetFragment = (Table_1_top_monthly) ((MainActivity)getActivity()).getSupportFragmentManager().findFragmentByTag("Table_1_top_monthly");
            // Relies on the same MainActivity host and tagged table fragment. AlertDialog closes
            // itself after the click.
            targetFragment.refreshTable();

        }
    }

}
