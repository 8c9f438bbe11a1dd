/*
 * Asks the user to confirm the export file's name and destination, then hands both to the export
 * service. It reads STORAGE from the fragment arguments and builds the name
 * ModelChange_<package>_<yyyyMMdd_HHmm>.csv. For EXTERNAL_STORAGE it shows the app's external
 * files directory and forms the full path. FILE_NAME and PATH are written back into the same
 * argument Bundle. On OK, Scroling_ModelChange_4_IntentService is started with that Bundle, so the
 * service receives STORAGE along with the new values. Only the two buttons can close the dialog.
 */
package app.yut.bloodtestbook.model_change;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/*******************************************
 * 記録ファイルの保存先と名前の確認
 *******************************************/
public class Scroling_ModelChange_3_dialog_dicision extends DialogFragment implements
        DialogInterface.OnClickListener {

    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    public View dialogView;
    /**
     * Copied from the STORAGE argument; the code branches on "EXTERNAL_STORAGE" and "SD_CARD".
     */
    public String storage;
    /**
     * The fragment's own argument Bundle, which is extended here and later forwarded whole to the
     * service.
     */
    public Bundle data;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getContext());

        data = getArguments();
        if (data != null) {
            storage = data.getString("STORAGE");
        }

        dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        dialogBuilder.setTitle(getResources().getString(R.string.dialog_model_change_dicision));
        dialogBuilder.setMessage(getResources().getString(R.string.dialog_model_change_dicision_message));
        dialogBuilder.setPositiveButton(getString(R.string.ok), this);
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);

        LayoutInflater factory = LayoutInflater.from(getContext());
        dialogView = factory.inflate(R.layout.export_dialog_view_4_dicision, null);
        TextView textview_export_file_name = dialogView.findViewById(R.id.textview_dicision);
        StringBuilder builder = new StringBuilder();
        StringBuilder fileName_builder = new StringBuilder();
        fileName_builder.append("ModelChange_" + getContext().getPackageName() +"_");
        // The pattern gives eight digits, an underscore and four digits, so two exports started
        // within the same minute get the same file name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmm");
        fileName_builder.append(sdf.format(new Date(System.currentTimeMillis())));
        fileName_builder.append(".csv");
        builder.append(getString(R.string.model_change_file_name));
        builder.append("\n");
        builder.append(fileName_builder.toString());
        builder.append("\n\n");

        String path = "";
        // The STORAGE argument must be present, because equals is called on it directly.
        if (storage.equals("EXTERNAL_STORAGE")) {
            builder.append(getString(R.string.model_change_destination));
            builder.append("\n");
            Context appContext = getContext().getApplicationContext();
            String directoryPath = appContext.getExternalFilesDir(null).getPath();
            builder.append(directoryPath);
            builder.append("\n");
            // Directory, separator and name, the same path the service rebuilds from
            // getExternalFilesDir and FILE_NAME.
            path = directoryPath+File.separator+fileName_builder;

        }else if (storage.equals("SD_CARD")) {

        }
        // These puts change the arguments Bundle itself, which is the object onClick later sends
        // to the service.
        if (data != null) {
            data.putString("FILE_NAME",fileName_builder.toString());
            data.putString("PATH",path);
        }
        textview_export_file_name.setText(builder.toString());
        dialogBuilder.setView(dialogView);

        // With cancelable off, back presses and outside taps are ignored, leaving only OK or
        // Cancel.
        setCancelable(false);
        return dialogBuilder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {
            Intent service_intent = new Intent(getContext(), Scroling_ModelChange_4_IntentService.class);
            // Stored under the key "Bundle", which the service reads back with
            // getBundle("Bundle").
            service_intent.putExtra("Bundle", data);
            getContext().startService(service_intent);

        } else if (which == AlertDialog.BUTTON_NEGATIVE) {
            Toast.makeText(getContext(), "Cancel", Toast.LENGTH_SHORT).show();
        }
    }
}
