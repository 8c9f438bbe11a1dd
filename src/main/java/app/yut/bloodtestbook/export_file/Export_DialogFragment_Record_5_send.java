package app.yut.bloodtestbook.export_file;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

public class Export_DialogFragment_Record_5_send extends DialogFragment implements  DialogInterface.OnClickListener {

    public AlertDialog.Builder dialogBuilder;
    public String file_path ;
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args= getArguments();
        if(args != null) {
            // Stays null when there are no arguments, a case the catch in onClick covers.
            file_path = args.getString("PATH");
        }
        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(getContext().getString(R.string.export_dialog_record_5_send));
        dialogBuilder.setMessage(getContext().getString(R.string.export_dialog_record_5_send_message));
        //ok==-1
        dialogBuilder.setPositiveButton(getContext().getString(R.string.export_dialog_record_5_send_positive), this);

        //cansel ==-2
        dialogBuilder.setNegativeButton(getContext().getString(R.string.export_dialog_record_5_send_negative), this);
        setCancelable(false);
        return dialogBuilder.create();
    }


    @Override
    public final void onCancel(DialogInterface dialog) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            try {
                // A null file_path makes the File constructor throw NullPointerException, and the
                // catch below absorbs it so nothing is sent.
                File file = new File(file_path);
                Uri uri = FileProvider.getUriForFile(getActivity(), file);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The wildcard type lets any app that accepts a stream offer itself as a target.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(intent);
            } catch (java.lang.NullPointerException ex) {
                ex.getStackTrace();
            }

        } else if (which == DialogInterface.BUTTON_NEGATIVE) {

            Toast toast = Toast.makeText(getActivity(), "Cancel", Toast.LENGTH_SHORT);
            toast.show();

        }
    }
}
