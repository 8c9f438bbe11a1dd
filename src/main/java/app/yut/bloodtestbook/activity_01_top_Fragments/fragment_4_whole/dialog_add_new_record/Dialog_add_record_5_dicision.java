/*
 * Shows a non-cancelable confirmation of a new record and, on OK, saves it and points the monthly
 * table at it. onCreateDialog reads timestamp, part, value, memo and unit from the arguments into
 * fields, fills a layout with them, and hides the value and memo rows when those are empty.
 * onClick inserts the record into MemoDatabase, stores year, month, day and part in the default
 * shared preferences, refreshes the Table_1_top_monthly fragment and closes the dialog. Both
 * methods cut the timestamp by fixed positions, so it must start with a ten-character yyyy-MM-dd
 * date. Only that date is shown, but the full timestamp is saved.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Table_1_top_monthly;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

public class Dialog_add_record_5_dicision extends DialogFragment implements DialogInterface.OnClickListener {
    public Bundle bundle;
    public String timestamp;
    public String part;
    public String value;
    public String memo;
    /**
     * Opened in onCreateDialog and used again in onClick for the insert.
     */
    public MemoDatabase recordDatabase;
    public AlertDialog.Builder dialogBuilder;
    public String unit;


    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Context context = getActivity();
        recordDatabase = new MemoDatabase(context);
        bundle = getArguments();
        if(bundle != null){
            timestamp = bundle.getString("TIMESTAMP");
            part = bundle.getString("PARTS");
            // Value, memo and unit default to "", so empty fields hide their rows instead of
            // showing text, and an item without value input stores "". Part has no default.
            value = bundle.getString("VALUE","");
            memo = bundle.getString("MEMO1","");
            unit = bundle.getString("unit","");
        }


        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(getString(R.string.confirmation));
        dialogBuilder.setPositiveButton(getString(R.string.ok), this);
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_record_3_dicision, null);

        //value
        ((TextView) view.findViewById(R.id.value)).setText(value + " " + unit);
        ((TextView) view.findViewById(R.id.value_title)).setText(part);
        // The row joins value and unit with a space, so 120 and mg/dL read "120 mg/dL". When value
        // is empty the whole row is hidden, leaving only memo and date.
        if(TextUtils.isEmpty(value)) {
            ((LinearLayout) view.findViewById(R.id.value_dicision)).setVisibility(View.GONE);
        }
        //memo
        ((TextView) view.findViewById(R.id.memo)).setText(memo + "");
        // The memo row is hidden the same way when the memo is empty.
        if(TextUtils.isEmpty(memo)) {
            ((LinearLayout) view.findViewById(R.id.memo_dicision)).setVisibility(View.GONE);
        }
        //timestamp
        ((LinearLayout) view.findViewById(R.id.timestamp_dicision)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.timestamp)).setText(timestamp.substring(0,10));


        dialogBuilder.setView(view);
        // Back presses and outside taps do not close the dialog, so the OK and cancel buttons are
        // the only ways out.
        setCancelable(false);
        return dialogBuilder.create();

    }

    /**
     * Overridden to do nothing. The dialog is non-cancelable, so it is left through its buttons.
     */
    @Override
    public final void onCancel(final DialogInterface dialog) {
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        // Only OK acts here. Cancel falls through, and AlertDialog closes itself after any button
        // click.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // OKの場合
            android.content.SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            sp.edit();
            // The int "ID" preference is stored as a string, "0" when it was never set, together
            // with the full timestamp, part, value and memo.
            recordDatabase.insertSelfMeasurementRecord(timestamp,sp.getInt("ID", 0)+"", part, value, memo);
            // Characters 0–3 give the year, 5–6 the month and 8–9 the day, so a month "03" and day
            // "07" become the ints 3 and 7.
            int year = Integer.parseInt(timestamp.substring(0, 4));
            int month = Integer.parseInt(timestamp.substring(5, 7));
            int day = Integer.parseInt(timestamp.substring(8, 10));
            android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            editor.putInt("M_YEAR", year);
            editor.commit();
            editor.putInt("M_MONTH", month);
            editor.commit();
            editor.putInt("M_DAY", day);
            editor.commit();
            // All four keys are committed before refreshTable runs, so anything it reads from them
            // already sees the new record's date and item.
            editor.putString("Select_item_monthly", part);
            editor.commit();

            // Expects MainActivity as host and a fragment tagged Table_1_top_monthly in its
            // support fragment manager. The cast and the refreshTable call both rely on this.
            Table_1_top_monthly targetFragment = (Table_1_top_monthly) ((MainActivity)getActivity()).getSupportFragmentManager().findFragmentByTag("Table_1_top_monthly");
            targetFragment.refreshTable();

            // Closes the dialog after the table has been refreshed.
            dismissInternal(false,false);
        }
    }
}
