/*
 * Confirms deletion of one daily record and shows its name, value and memo from the arguments. On
 * OK it deletes the record by the number in "NO" and refreshes the daily table fragment found by
 * tag. The database is opened in onCreate, which the fragment lifecycle runs before onCreateDialog
 * and before any button click.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

public class Dialog_menu_delete_record_self2 extends DialogFragment implements DialogInterface.OnClickListener {
    public Bundle bundle;
    public AlertDialog.Builder dialogBuilder;
    public String name;
    public String memo;
    /**
     * Record key from "NO", kept as a string and passed straight to deleteRecordByNo.
     */
    public String recordNo;
    public String value;
    public MemoDatabase database;

    public Dialog_menu_delete_record_self2() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        bundle = getArguments();

        String date = bundle.getString("TIMESTAMP","");

        // Each missing key falls back to an empty string.
        name = bundle.getString("NAME", "");
        recordNo = bundle.getString("NO", "");
        value = bundle.getString("VALUE", "");
        memo = bundle.getString("MEMO", "");


        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(getString(R.string.delete));

        String deleteMessage = getString(R.string.delete_message_daily);

        dialogBuilder.setMessage(deleteMessage);

        dialogBuilder.setPositiveButton(getString(R.string.ok), this);
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);


        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_menu_delete_record, null);

        TextView nameText = (TextView) v.findViewById(R.id.name);
        nameText.setText(name);

        TextView valueText = (TextView) v.findViewById(R.id.value);
        valueText.setText(value);

        TextView memoText = (TextView) v.findViewById(R.id.memo);
        memoText.setText(memo);


        dialogBuilder.setView(v);

        return dialogBuilder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {

            case DialogInterface.BUTTON_POSITIVE:
                // The record is deleted before the table refresh, so the reloaded view no longer
                // lists it.
                database.deleteRecordByNo(recordNo);

                MainActivity activity = (MainActivity) getActivity();
                FragmentManager fm = activity.getSupportFragmentManager();
                // The cast and tag lookup require the daily table fragment to be attached to the
                // MainActivity hosting this dialog.
                Table_1_top_daily_r2 dailyTable = (Table_1_top_daily_r2) fm.findFragmentByTag("Self_3_1_table_daily_r2");
                dailyTable.refreshView();

                break;

            // Cancel needs no work because AlertDialog dismisses itself after the click.
            case Dialog.BUTTON_NEGATIVE:


                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opened here so it exists before onCreateDialog and onClick use it.
        database = new MemoDatabase(getActivity());


    }
}
