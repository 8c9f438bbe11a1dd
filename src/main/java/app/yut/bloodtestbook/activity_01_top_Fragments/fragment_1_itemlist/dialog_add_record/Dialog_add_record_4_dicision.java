/*
 * Shows the final confirmation of a new record as a non-cancelable AlertDialog listing the date,
 * item name, value with unit and memo, and hides the value and memo rows when they are empty.
 * Pressing OK inserts the record into MemoDatabase under the "ID" read from default shared
 * preferences. It then saves the record's year, month and day as "SELF_YEAR", "SELF_MONTH" and
 * "SELF_DAY" for the next date screen, reloads the item list fragment found by tag, and dismisses.
 * The timestamp must hold at least ten characters, with the year at positions 0 to 3, the month at
 * 5 to 6 and the day at 8 to 9.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record;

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
import androidx.fragment.app.Fragment;
import androidx.window.layout.Clock;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

public class Dialog_add_record_4_dicision extends DialogFragment implements DialogInterface.OnClickListener {

    public Bundle args;
    public String timestamp, partName, value, memo;
    public AlertDialog.Builder dialogBuilder;
    public MemoDatabase database;
    public String unit;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        database = new MemoDatabase(getActivity());
        /*
         * Argument
         */

        args = getArguments();

        // With no arguments every field stays null, and timestamp.substring below then throws.
        if(args != null) {
            timestamp = args.getString("TIMESTAMP", "");
            // An absent or empty TIMESTAMP falls back to Clock.nowTimestamp().
            if (timestamp.isEmpty()) {
                timestamp = Clock.nowTimestamp();
            }
            partName = args.getString("PARTS");
            value = args.getString("VALUE", "");
            memo = args.getString("MEMO1", "");
            unit = args.getString("unit", "");
        }
        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(getString(R.string.confirmation));
        dialogBuilder.setPositiveButton(getString(R.string.ok), this);
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_record_3_dicision, null);

        TextView timestampView = view.findViewById(R.id.timestamp);
        // Shows only the first ten characters, the date portion of the timestamp.
        timestampView.setText(timestamp.substring(0, 10));
        timestampView.setVisibility(View.VISIBLE);

        TextView nameText = (TextView) view.findViewById(R.id.value_title);
        nameText.setText(partName);

        TextView valueText = (TextView) view.findViewById(R.id.value);
        // The unit follows the value after a space. When the value is empty the whole row is
        // hidden.
        valueText.setText(value + " " + unit);
        if(TextUtils.isEmpty(value)){
            LinearLayout valueLayout = view.findViewById(R.id.value_dicision);
            valueLayout.setVisibility(View.GONE);
        }
        TextView memoText = (TextView) view.findViewById(R.id.memo);
        memoText.setText(memo + "");
        if(TextUtils.isEmpty(memo)){
            LinearLayout memoLayout = view.findViewById(R.id.memo_dicision);
            memoLayout.setVisibility(View.GONE);
        }

        dialogBuilder.setView(view);

        // Back and outside touches cannot dismiss the dialog, so the user must choose OK or
        // Cancel.
        setCancelable(false);

        return dialogBuilder.create();
    }

    /**
     * Left empty, so cancelling runs no extra code.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only OK does anything here. The negative button falls through, and AlertDialog dismisses
        // itself after any button click.
        if(which == DialogInterface.BUTTON_POSITIVE) {

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            sp.edit();

            // Falls back to 0 when no ID has been stored, and is passed to the database as text.
            int id = sp.getInt("ID", 0);
            String stringId = id + "";
            database.insertSelfMeasurementRecord(timestamp, stringId, partName, value, memo);

            // refresh previous date to spinner
            int prev_year = Integer.parseInt(timestamp.substring(0, 4));
            int prev_month = Integer.parseInt(timestamp.substring(5, 7));
            int prev_day = Integer.parseInt(timestamp.substring(8, 10));
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            editor.putInt("SELF_YEAR",prev_year);
            // commit writes synchronously, so each value is saved before the list is reloaded.
            editor.commit();
            editor.putInt("SELF_MONTH", prev_month);
            editor.commit();
            editor.putInt("SELF_DAY", prev_day);
            editor.commit();

            // The host must be MainActivity, and a fragment tagged "Self_2_1_ItemList_and_records"
            // must be present, otherwise the cast or loadItemList fails.
            MainActivity activity = (MainActivity) getActivity();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");
            Table_1_ItemList_and_records itemList = (Table_1_ItemList_and_records) fragment;
            itemList.loadItemList();
            // Both false arguments make this the same as a plain dismiss().
            dismissInternal(false, false);
        }
    }
}
