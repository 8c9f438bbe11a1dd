/*
 * Asks the user to confirm deleting one record and deletes it by its number. onCreateDialog reads
 * the record's fields from the arguments, shows the name and value on two lines with the memo
 * below, and keeps NO for onClick. onClick calls deleteRecordByNo and then refreshes the
 * Table_1_top_monthly fragment found by tag.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_menu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Table_1_top_monthly;

import androidx.appcompat.app.AlertDialog;

public class Dialog_menu_delete_record_self2 extends DialogFragment
        implements DialogInterface.OnClickListener {

    public AlertDialog.Builder dialogBuilder;
    public MemoDatabase database;
    public String name = "";
    public String recordNo = "";
    public String value, memo;
    public Bundle args;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Opened before onCreateDialog runs; it is used only in onClick.
        database = new MemoDatabase (getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Arguments must be present. Each key falls back to "", so a missing key shows blank text
        // rather than null.
        args = getArguments();

        String lvDate =  args.getString("TIMESTAMP","");
        name   =  args.getString("NAME","");
        recordNo =  args.getString("NO","");
        value   =  args.getString("VALUE","");
        memo   =  args.getString("MEMO","");

        dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setTitle (getString (R.string.delete));

        // 情報用メッセージ設定
        String infoMessage2 = getString(R.string.delete_message_daily);

        dialogBuilder.setMessage(infoMessage2);

        dialogBuilder.setPositiveButton (getString (R.string.ok),  this);
        dialogBuilder.setNegativeButton (getString (R.string.cancel),  this);

        LayoutInflater inflater = LayoutInflater.from (getActivity());

        @SuppressLint("InflateParams") View view
                = inflater.inflate (R.layout.dialog_menu_delete_record, null);
        TextView recordValue = view.findViewById(R.id.value);
        // Name and value share one TextView, separated by a line break.
        recordValue.setText(name + "\n" + value);

        TextView recordMemo = view.findViewById(R.id.memo);
        recordMemo.setText(memo);

        dialogBuilder.setView (view);

        return dialogBuilder.create();
    }

    @Override
    public void onClick (DialogInterface dialogInterface, int which) {

        // Only OK acts. setCancelable is not called, so Cancel, back or an outside touch all close
        // the dialog without deleting.
        if (which == DialogInterface.BUTTON_POSITIVE) {

            // recordNo is "" when NO was absent, and it is passed to deleteRecordByNo as it is.
            database.deleteRecordByNo(recordNo);
            // メイン取得
            Table_1_top_monthly dateTableFragment =
                    (Table_1_top_monthly)((MainActivity)getActivity())
                            .getSupportFragmentManager().findFragmentByTag("Table_1_top_monthly");

            // The table is redrawn after the delete. The host must be MainActivity with a fragment
            // tagged Table_1_top_monthly.
            dateTableFragment.refreshTable();

        }

    }


}
