package app.yut.bloodtestbook.model_change;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;


import java.io.File;

/*******************************************
 * 作成したファイルを他のアプリへ送信
 *******************************************/
public class Scroling_ModelChange_5_send extends DialogFragment implements
        DialogInterface.OnClickListener {

    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;

    /**
     * From the PATH argument; onClick builds a File from it, so it has to be set before the user
     * taps the positive button.
     */
    public String filePath;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle data = getArguments();
        if(data != null) {
            filePath = data.getString("PATH");
            Log.v("path","[path]" + filePath);
        }

        dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        dialogBuilder.setTitle(getString(R.string.file_send));
        dialogBuilder.setMessage(getResources().getString(R.string.modelchange_dialog_5_send_message));
        dialogBuilder.setPositiveButton(getString(R.string.select_app), this);
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);

        return dialogBuilder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {

            File file = new File(filePath);
            Context context = getContext();
            // The receiving app gets a content URI rather than a raw file path.
            Uri fileUri = FileProvider.getUriForFile(context, file);

            //アプリ選択画面を開く
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The send intent is started directly, without wrapping it in Intent.createChooser.
            startActivity(intent);

        } else if (which == AlertDialog.BUTTON_NEGATIVE) {
            Toast.makeText(getContext(), "Cancel", Toast.LENGTH_SHORT).show();
        }
    }
}
