/*
 * Reports how many records a data copy imported, taken from the COUNT_IMPORT argument. The count
 * stays 0 when there are no arguments. When the user closes it, it stores
 * UPDATE_FRAGMENT=YES_UPDATE in the default shared preferences, which flags that a screen needs
 * refreshing. The host context must be the file-select activity, because it is cast to that type.
 */
package app.yut.bloodtestbook.model_change;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

/*******************************************
 * データコピー完了の通知
 *******************************************/
public class Scroling_ModelChange_Restore_R2_4_FileSelectDialogFragment_complete extends DialogFragment implements
        DialogInterface.OnClickListener {

    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    /**
     * Number shown after the number_data text, for example "<number_data>12" for 12 imported
     * records.
     */
    public int count;
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle data = getArguments();
        if (data != null) {
            count = data.getInt("COUNT_IMPORT", 0);
        }
        dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        dialogBuilder.setTitle(getString(R.string.complete_data_copy));

        StringBuilder message = new StringBuilder(getString(R.string.number_data));
        message.append(count);
        dialogBuilder.setMessage(message.toString());

        dialogBuilder.setPositiveButton(getString(R.string.close), this);

        return dialogBuilder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {
            //画面更新が必要なことをプリファレンスに保存
            Context context = getContext();
            // The activity is used only as the Context for the default preferences.
            Scroling_ModelChange_Restore_R2_1_Activity_FileSelect activity = (Scroling_ModelChange_Restore_R2_1_Activity_FileSelect) context;

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("UPDATE_FRAGMENT","YES_UPDATE");
            // commit() writes synchronously, so the flag is saved before onClick returns and the
            // dialog closes.
            editor.commit();

        }
    }
}
