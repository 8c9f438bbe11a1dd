/*
 * Last step of adding a record: an AlertDialog that shows the chosen item, the value with its
 * unit, the memo and the date from its arguments and asks for confirmation. OK inserts the record
 * for the user id in the default shared preferences and stores the record's year, month and day as
 * SELF_YEAR, SELF_MONTH and SELF_DAY, which the date step uses to preset its picker. It then
 * refreshes the daily table fragment. Cancel stores nothing.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.memo.MemoDatabase;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;

import androidx.appcompat.app.AlertDialog;

// value or memo insert decision
public class Dialog_add_record_5_dicision  extends DialogFragment implements DialogInterface.OnClickListener {
    public Bundle args;
    public String timestamp;
    public String itemName;
    public String memo;
    public String value;
    public String unit;
    public AlertDialog.Builder builder;
    public MemoDatabase database;

    public Dialog_add_record_5_dicision(){
    }

    @Override
    public Dialog onCreateDialog (Bundle savedInstanceState) {
        database = new MemoDatabase(getActivity());
        args = getArguments();
        if(args != null) {
            // TIMESTAMP must be present and at least ten characters long, since its first ten are
            // shown and parsed on OK.
            timestamp = args.getString("TIMESTAMP");
            itemName = args.getString("PARTS");
            value = args.getString("VALUE");
            // MEMO1 and unit fall back to empty, so a missing memo hides the memo row below.
            memo = args.getString("MEMO1", "");
            unit = args.getString("unit", "");
        }
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.confirmation));
        builder.setPositiveButton(getString(R.string.ok), this);
        builder.setNegativeButton(getString(R.string.cancel), this);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogLayout = inflater.inflate(R.layout.dialog_add_record_3_dicision, null);

        // 値
        ((TextView)dialogLayout.findViewById(R.id.value)).setText(value + " " + unit);
        ((TextView)dialogLayout.findViewById(R.id.value_title)).setText(itemName);
        // An empty or null value hides the whole value row; otherwise the row stays as the layout
        // defines it.
        if (!TextUtils.isEmpty(value)) {
        }else{
            ((LinearLayout) dialogLayout.findViewById(R.id.value_dicision)).setVisibility(View.GONE);
        }

        // メモ
        ((TextView)dialogLayout.findViewById(R.id.memo)).setText(memo + "");
        if (TextUtils.isEmpty(memo)) {
            ((LinearLayout) dialogLayout.findViewById(R.id.memo_dicision)).setVisibility(View.GONE);
        }

        // 年月日
        ((LinearLayout) dialogLayout.findViewById(R.id.timestamp_dicision)).setVisibility(View.VISIBLE);
        ((TextView)dialogLayout.findViewById(R.id.timestamp)).setText(timestamp.substring(0, 10));
        builder.setView(dialogLayout);
        // Not cancelable, so Back or a tap outside does not close it; only the two buttons do.
        setCancelable(false);
        return builder.create();
    }

    //onBackキーの設定
    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button acts; for the negative one the AlertDialog just closes and
        // nothing is stored.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editor = sp.edit();
            // insert database
            int userId = sp.getInt("ID", 0);
            database.insertSelfMeasurementRecord(timestamp, userId + "", itemName, value, memo);

            // 最新日付をリフレッシュ
            int year = Integer.parseInt(timestamp.substring(0, 4));
            int month = Integer.parseInt(timestamp.substring(5, 7));
            int day = Integer.parseInt(timestamp.substring(8, 10));
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editor2 = prefs.edit();
            editor2.putInt("SELF_YEAR", year);
            // Each put is committed at once, so the date step reads the new date the next time it
            // opens.
            editor2.commit();
            editor2.putInt("SELF_MONTH", month);
            editor2.commit();
            editor2.putInt("SELF_DAY", day);
            editor2.commit();

            // Requires the activity to be MainActivity with the daily table fragment added under
            // this tag; the refresh makes the new record show.
            Table_1_top_daily_r2  fragment = (Table_1_top_daily_r2) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2");
            fragment.refreshView();
            dismissInternal(false, false);
        }
    }
}
