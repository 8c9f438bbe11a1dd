/*
 * Confirms and performs deletion of the T_FOOD_MEMO rows whose FOOD1 column ends with "record",
 * leaving other rows in place. It follows the same pattern as the all-data dialog: it is not
 * cancelable, Delete runs the statement and then calls showSelectedScreen, and Cancel shows a
 * toast.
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

public class Dialog_delete_3_all_record extends DialogFragment
        implements DialogInterface.OnClickListener {

    public AlertDialog.Builder dialogBuilder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setTitle (getString (R.string.delete_all2));
        dialogBuilder.setPositiveButton (getString (R.string.delete),  this);
        dialogBuilder.setNegativeButton (getString (R.string.cancel),  this);

        // Back and outside touches are ignored, so only the two buttons close the dialog.
        setCancelable(false);

        return dialogBuilder.create();
    }

    @Override
    public void onClick (DialogInterface dialogInterface, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {

            Toast.makeText(getActivity(), "delete", Toast.LENGTH_SHORT).show();
            MemoDatabase memoDataBase = new MemoDatabase (getActivity());
            // LIKE '%record' matches any FOOD1 ending in those letters, such as "xrecord".
            // SQLite's LIKE ignores ASCII case by default, so "RECORD" endings match too. A NULL
            // FOOD1 does not match.
            String sql = "DELETE FROM T_FOOD_MEMO WHERE FOOD1 LIKE '%record'";
            String [] strSql = {sql};
            MemoDatabase.execStatementArray(memoDataBase.getWritableDatabase(), strSql);
            // The cast requires MainActivity as the host. The screen is re-shown after the rows
            // are gone.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.showSelectedScreen();

        }

        else if (which == DialogInterface.BUTTON_NEGATIVE) {

            Toast.makeText(getActivity(), "Cancel", Toast.LENGTH_SHORT).show();

        }

    }

}
