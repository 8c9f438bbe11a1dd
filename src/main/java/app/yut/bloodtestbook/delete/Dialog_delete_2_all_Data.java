/*
 * Confirms and performs deletion of every row in the T_FOOD_MEMO table. On Delete it runs an
 * unconditional DELETE through MemoDatabase.execStatementArray on the writable database, then
 * calls showSelectedScreen on the host MainActivity. Cancel only shows a toast.
 */
package app.yut.bloodtestbook.delete;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import androidx.appcompat.app.AlertDialog;

public class Dialog_delete_2_all_Data extends DialogFragment
        implements DialogInterface.OnClickListener {

    public AlertDialog.Builder dialogBuilder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setTitle (getString (R.string.delete_all));
        dialogBuilder.setPositiveButton (getString (R.string.delete),  this);
        dialogBuilder.setNegativeButton (getString (R.string.cancel),  this);

        // Not cancelable, so the dialog closes only through Delete or Cancel.
        setCancelable(false);

        return dialogBuilder.create();
    }

    @Override
    public void onCancel (DialogInterface dialogInterface) {

    }

    @Override
    public void onClick (DialogInterface dialogInterface, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {

            Toast.makeText(getActivity(), "delete", Toast.LENGTH_SHORT).show();
            MemoDatabase memoDataBase = new MemoDatabase (getActivity());
            // With no WHERE clause every row is removed, including the rows whose FOOD1 ends in
            // record that Dialog_delete_3_all_record targets.
            String sql = "DELETE FROM T_FOOD_MEMO";
            String [] strSql = {sql};
            MemoDatabase.execStatementArray(memoDataBase.getWritableDatabase(), strSql);
            // The host activity must be MainActivity. showSelectedScreen is called only after the
            // statement has run.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.showSelectedScreen();

        }

        else if (which == DialogInterface.BUTTON_NEGATIVE) {

            Toast.makeText(getActivity(), "Cancel", Toast.LENGTH_SHORT).show();

        }

    }

}
