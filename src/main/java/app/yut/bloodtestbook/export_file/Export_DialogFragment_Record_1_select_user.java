/*
 * First step of the CSV export. It lists the item names from MemoDatabase.getTopItemNames as
 * single-choice rows and keeps the picked one in extras under ITEM_NAME. One onClick handles the
 * row taps and both buttons: Next passes extras as arguments to
 * Export_DialogFragment_Record_2_select_month_or_ALL, and Cancel only shows a toast. Back and
 * outside touches cannot dismiss the dialog, so one of the buttons has to end it.
 */
package app.yut.bloodtestbook.export_file;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import androidx.appcompat.app.AlertDialog;

import app.memo.MemoDatabase;

import java.util.ArrayList;

public class Export_DialogFragment_Record_1_select_user extends DialogFragment implements DialogInterface.OnClickListener{

    /**
     * Filled in onCreateDialog. onClick indexes it by the tapped row, so the list and the shown
     * rows must come from the same call.
     */
    public ArrayList<String> itemNames;
    public Bundle extras;
    public AlertDialog.Builder dialogBuilder;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getActivity());
        final SharedPreferences.Editor editor = SP.edit();

        //dialogBuilder
        dialogBuilder = new AlertDialog.Builder(getActivity());
        MemoDatabase memoDatabase = new MemoDatabase(getActivity());
        // SQLite DBのデータを取得
        itemNames = memoDatabase.getTopItemNames();
        //Bundle
        extras = new Bundle();
        // Pre-selects the first name to match the checked index 0 given to setSingleChoiceItems, so Next
        // without a tap exports item 0. With no items the list is empty and Next goes no further.
        if (!itemNames.isEmpty()) {
            extras.putString("ITEM_NAME", itemNames.get(0));
        }

        String[] items_array = itemNames.toArray(new String[0]);

        //builderのセットアップ
        dialogBuilder.setTitle(getString(R.string.make_csv));
        // The list and both buttons share this listener, and onClick tells them apart by the which
        // value.
        dialogBuilder.setPositiveButton(getString(R.string.next), this);//ok==-1
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);//cansel ==-2
        dialogBuilder.setSingleChoiceItems(items_array, 0, this);
        setCancelable(false);
        return dialogBuilder.create();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Row taps pass the row index, which is 0 or more, while buttons pass negative constants,
        // so only a tap replaces ITEM_NAME. Tapping row 2 and then Next sends itemNames.get(2).
        if (0 <= which) {
            extras.putString("ITEM_NAME", itemNames.get(which));
        }
        if(which ==  DialogInterface.BUTTON_POSITIVE && !itemNames.isEmpty()){
            //select_month_or_ALLへ
            Export_DialogFragment_Record_2_select_month_or_ALL dialogFragment = new Export_DialogFragment_Record_2_select_month_or_ALL();
            dialogFragment.setArguments(extras);
            dialogFragment.show(getParentFragmentManager(),  "date" );
        }else if(which ==  DialogInterface.BUTTON_NEGATIVE){
            Toast toast = Toast.makeText(getActivity(), "Cancel", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
