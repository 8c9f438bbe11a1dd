/*
 * Shown when the chosen month has no records. Retry opens a new
 * Export_DialogFragment_Record_3_date with the same arguments, so ITEM_NAME carries over while
 * TIMESTAMP, already emptied, is picked again. The other button only shows a Cancel toast.
 */
package app.yut.bloodtestbook.export_file;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import androidx.appcompat.app.AlertDialog;

public class Export_DialogFragment_Record_3_date_error extends DialogFragment implements  DialogInterface.OnClickListener {
    public AlertDialog.Builder dialogBuilder;
    /**
     * Holds the arguments from the date step so that the retry can hand them back.
     */
    public  Bundle extras;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        //Bundle
        // This bundle carries ITEM_NAME and the cleared TIMESTAMP from the date dialog.
        extras = getArguments();
        String file_path = "";
        if(extras != null) {
            file_path = extras.getString("PATH");
        }
        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle("記録0件");
        dialogBuilder.setMessage(getContext().getString(R.string.export_dialog_record_1_1_date_error_message));
        //ok==-1
        dialogBuilder.setPositiveButton(getContext().getString(R.string.export_dialog_record_1_e_error_positive), this);
        //cansel ==-2
        dialogBuilder.setNegativeButton(getContext().getString(R.string.export_dialog_record_1_1_date_error_send_negative), this);
        // Unlike the other steps, this dialog does not call setCancelable(false), so back or an
        // outside touch can close it.
        return dialogBuilder.create();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(which ==  DialogInterface.BUTTON_POSITIVE){
            //ものを変更できるようにdatepikerを設置
            Export_DialogFragment_Record_3_date dialogFragment = new Export_DialogFragment_Record_3_date();
            dialogFragment.setArguments(extras);
            // The date dialog reads its arguments in onCreateDialog, so they must be set before
            // show.
            dialogFragment.show(mFragmentManager, "date");
        }else if(which ==  DialogInterface.BUTTON_NEGATIVE){
            Toast toast = Toast.makeText(getActivity(), "Cancel", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

}
