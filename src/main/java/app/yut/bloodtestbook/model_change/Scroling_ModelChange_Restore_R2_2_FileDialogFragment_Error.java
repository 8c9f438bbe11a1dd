/*
 * Shows a plain error dialog with a title, a message and an OK button. It is used both when a
 * picked file's name lacks the package name and when the file cannot be opened or read. The dialog
 * body uses only the error and error_message strings.
 */
package app.yut.bloodtestbook.model_change;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import androidx.appcompat.app.AlertDialog;

public class Scroling_ModelChange_Restore_R2_2_FileDialogFragment_Error extends DialogFragment implements
        DialogInterface.OnClickListener {

    public AlertDialog.Builder dialogBuilder;


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Context context = getContext();
        //保存されている選択ファイルの取得
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preference.edit();
        int ID = preference.getInt("ID", 0);

        // The preference key is built as "MEMU_NAME_" followed by the ID read above, for example
        // MEMU_NAME_0 when no ID is stored.
        String select_file_name = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("MEMU_NAME_" + ID, "");

        dialogBuilder = new AlertDialog.Builder(getContext());

        dialogBuilder.setTitle(getString(R.string.error));//  タイトル
        dialogBuilder.setMessage(getString(R.string.error_message));
        // OK is given this fragment as its listener, whose onClick does nothing, so tapping it
        // only closes the dialog.
        dialogBuilder.setPositiveButton("OK", this);

        return dialogBuilder.create();

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
