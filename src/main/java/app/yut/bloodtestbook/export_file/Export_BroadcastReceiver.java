/*
 * Receives the export service's broadcasts and turns them into dialogs on the activity held in
 * MainActivity.current, which must be set because it hosts every toast and dialog here. An
 * EXPORT_Service_Action intent carries the written CSV path under EXPORT_FILE_PATH and opens the
 * share dialog. A MODEL_CHANGE_Service_Action_debetes intent opens Scroling_ModelChange_5_send the
 * same way. In both branches the path is passed on under the PATH key, which is the key the share
 * dialog reads.
 */
package app.yut.bloodtestbook.export_file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.model_change.Scroling_ModelChange_5_send;

public class Export_BroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Export_IntentService puts null here when it wrote nothing, and both branches treat that
        // as an error.
        String file_path = intent.getStringExtra("EXPORT_FILE_PATH");
        Log.v("onReceive", "EXPORT_Service_Action");

        // Both branches end a null or empty path with an error toast and open no dialog.
        if (intent.getAction().equals("EXPORT_Service_Action")) {
            FragmentActivity activity = MainActivity.current;
            if (TextUtils.isEmpty(file_path)) {
                Toast.makeText(activity, "エラー pathがnullです。", Toast.LENGTH_LONG).show();
                return;
            }
            //send_csv
            Toast toast = Toast.makeText(activity, file_path, Toast.LENGTH_LONG);
            toast.show();

            //パスをBundleに格納してDIALOGへ
            Bundle mBundle = new Bundle();
            mBundle.putString("PATH", file_path);
            Export_DialogFragment_Record_5_send dialogFragment = new Export_DialogFragment_Record_5_send();
            dialogFragment.setArguments(mBundle);
            dialogFragment.show(activity.getSupportFragmentManager(), "export_dialogFragment_record_5_send  ");
        }
        //modelchange
        if (intent.getAction().equals("MODEL_CHANGE_Service_Action_debetes")) {
            FragmentActivity activity = MainActivity.current;

            if (TextUtils.isEmpty(file_path)) {
                Toast toast = Toast.makeText(activity, "エラー pathがnullです。", Toast.LENGTH_LONG);
                toast.show();
            } else {
                Toast toast = Toast.makeText(activity, file_path, Toast.LENGTH_LONG);
                toast.show();
                //パスをBundleに格納してDIALOGへ
                Bundle mBundle = new Bundle();
                mBundle.putString("PATH", file_path);
                Scroling_ModelChange_5_send dialogFragment = new Scroling_ModelChange_5_send();
                dialogFragment.setArguments(mBundle);
                dialogFragment.show(activity.getSupportFragmentManager(), "send  ");
            }
        }
    }
}
