/*
 * Second step. It offers two rows, export the whole term or pick a month, and keeps the previous
 * step's arguments, including ITEM_NAME, in extras. Row taps go to an ExportTermListener built
 * with 1 and this fragment, not to onClick, so this class handles only the Cancel button, which
 * shows a toast.
 */
package app.yut.bloodtestbook.export_file;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.preference.ExportTermListener;

import app.yut.bloodtestbook.R;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class Export_DialogFragment_Record_2_select_month_or_ALL extends DialogFragment implements DialogInterface.OnClickListener {

    public AlertDialog.Builder dialogBuilder;
    public Bundle extras;
    /**
     * Row order sets the index a tap reports: 0 is the whole-term row and 1 is the month row.
     */
    public ArrayList choice;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        choice = new ArrayList();
        choice.add(getString(R.string.all_term_export));
        choice.add(getString(R.string.select_ymd_export));

        //Bundle
        // Keeps the bundle from the previous step so ITEM_NAME can be passed on.
        extras = getArguments();
        //dialogBuilder
        dialogBuilder = new AlertDialog.Builder(getActivity());
        //builderのセットアップ
        dialogBuilder.setTitle(getString(R.string.select));
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);

        ArrayAdapter adapter =
                new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, choice);


        dialogBuilder.setAdapter(adapter, new ExportTermListener(1, this));
        setCancelable(false);
        return dialogBuilder.create();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The builder sets no positive button and list taps go to the other listener, so only the
        // Cancel button reaches this method.
        if (which == DialogInterface.BUTTON_POSITIVE) {
        } else {

            if (which == DialogInterface.BUTTON_NEGATIVE) {
                Toast toast = Toast.makeText(getActivity(), "Cancel", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }
}
