/*
 * Confirmation step. It reads the choices gathered in the bundle, builds the CSV file name, shows
 * it under the app's package name as the folder, and stores it under FILE_NAME. The export button
 * starts Export_IntentService with the whole bundle under the key "Bundle", and that service reads
 * TIMESTAMP, ITEM_NAME, ALL_MEMO, OS and FILE_NAME from there. The name is fixed when the dialog
 * is built, so its time part records when the dialog opened, not when the export ran.
 */
package app.yut.bloodtestbook.export_file;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Export_DialogFragment_Record_4_dicision extends DialogFragment implements  DialogInterface.OnClickListener {

    public Bundle extras;
    public String allMemo;
    public View contentView;
    public AlertDialog.Builder dialogBuilder;
    public String  timestamp;
    public String charset;
    public String addName;
    public String itemName;


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        //Bundle
        extras = getArguments();
        if(extras != null) {
            timestamp = extras.getString("TIMESTAMP");
            // OS is written just before it is read, so charset is UTF-8 whenever arguments exist.
            // The service uses the same key as its writer encoding.
            extras.putString("OS","UTF-8");
            charset = extras.getString("OS");
            addName = extras.getString("ADD_NAME");
            allMemo = extras.getString("ALL_MEMO");
            itemName = extras.getString("ITEM_NAME");
        }


        dialogBuilder = new AlertDialog.Builder(getActivity());
        // builderのセットアップ
        dialogBuilder.setTitle(getString(R.string.confirmation));
        dialogBuilder.setMessage(getString(R.string.export_dialog_record_4_dicision_message));
        //ok==-1
        dialogBuilder.setPositiveButton(getString(R.string.export), this);

        //cansel ==-2
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);

        contentView = null;
        LayoutInflater factory = LayoutInflater.from(getActivity());
        //setView 装着
        contentView = factory.inflate(R.layout.export_dialog_view_4_dicision, null);
        TextView textView = contentView.findViewById(R.id.textview_dicision);
        StringBuilder message = new StringBuilder();
        message.append("[ ").append( getString(R.string.export_folder)).append(" ] \n");
        message.append(getActivity().getPackageName()).append("\n");
        message.append("\n");
        message.append("[ ").append( getString(R.string.export_file_name)).append(" ] \n");
        // The parts are joined in this order: the optional ADD_NAME, then the month or ALL part
        // with the package and item, then the charset and a time stamp. An example is
        // "Y-03_pkg_Item_UTF-8_yyyyMMdd_HHmmss.csv".
        StringBuilder fileName = new StringBuilder();
        if(!TextUtils.isEmpty(addName)) {
            fileName.append(addName).append("_");
        }
        if(!TextUtils.isEmpty(timestamp)) {
            fileName.append(timestamp);
            String packageName = getActivity().getPackageName();
            String item_word = "_"+packageName+"_"+itemName+"_";
            fileName.append(item_word);
        }
        // The ALL part puts the literal ALL where the month prefix would go. The date step sets
        // ALL_MEMO only from its All button.
        if(!TextUtils.isEmpty(allMemo)) {
            String packageName = getActivity().getPackageName();
            String item_word = "ALL"+"_"+packageName+"_"+itemName+"_";
            fileName.append(item_word);
        }
        if(!TextUtils.isEmpty(charset)) {
            fileName.append(charset);
            // The leading underscore in the pattern separates the time from the charset. The .csv
            // suffix is added only in this branch, so a name without a charset has no extension.
            SimpleDateFormat sdf = new SimpleDateFormat("_yyyyMMdd_HHmmss");
            String currentTime = sdf.format(new Date(System.currentTimeMillis()));
            fileName.append(currentTime);
            fileName.append(".csv");
        }

        message.append(fileName.toString());

        // With null arguments the name is shown but not stored, so the service gets no FILE_NAME.
        if(extras != null ) {
            extras.putString("FILE_NAME",fileName.toString());
        }

        textView.setText(message.toString());
        dialogBuilder.setView(contentView);
        setCancelable(false);
        return dialogBuilder.create();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }

        @Override
        public final void onClick (DialogInterface dialog,int which){
        if(which ==  DialogInterface.BUTTON_POSITIVE){

            //service_intent
            Intent serviceIntent = new Intent(getActivity(), Export_IntentService.class);
            // The service runs on IntentService's worker thread and reports back through an
            // EXPORT_Service_Action broadcast.
            serviceIntent.putExtra("Bundle",extras);
            getActivity().startService(serviceIntent);

        }else if(which ==  DialogInterface.BUTTON_NEGATIVE){

            Toast toast = Toast.makeText(getActivity(), "Cancel", Toast.LENGTH_SHORT);
            toast.show();
        }

        }
}
