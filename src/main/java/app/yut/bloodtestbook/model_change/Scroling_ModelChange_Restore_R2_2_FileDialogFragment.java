/*
 * Confirms and starts the import of the chosen CSV file. It reads URI and FILE_NAME from the
 * arguments and shows restore_message followed by the file name. On OK, it reads the whole file as
 * UTF-8 CSV through the host activity's ContentResolver into a list of rows. It then hands those
 * rows to ImportTask, together with the activity's progress bar and count view, the activity and
 * its fileName. The host must be Scroling_ModelChange_Restore_R2_1_Activity_FileSelect, because
 * the context is cast to it.
 */
package app.yut.bloodtestbook.model_change;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import csv.CsvReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import task.ImportTask;

public class Scroling_ModelChange_Restore_R2_2_FileDialogFragment extends DialogFragment implements
        DialogInterface.OnClickListener {

    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    public String fileName;
    public Uri fileUri;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = preference.edit();
        int ID = preference.getInt("ID", 0);
        // The arguments must be set, as the file-select activity does, because getArguments() is
        // dereferenced without a check.
        fileUri = getArguments().getParcelable("URI");
        fileName = getArguments().getString("FILE_NAME");

        dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        dialogBuilder.setTitle(getString(R.string.confirmation));

        StringBuilder message = new StringBuilder(getString(R.string.restore_message));
        message.append(fileName);
        dialogBuilder.setMessage(message.toString());

        dialogBuilder.setPositiveButton(getString(R.string.ok), this);
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);

        return dialogBuilder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {
            Context context = getContext();
            // The cast throws ClassCastException if this fragment is shown from any other
            // activity.
            Scroling_ModelChange_Restore_R2_1_Activity_FileSelect activity = (Scroling_ModelChange_Restore_R2_1_Activity_FileSelect) context;

            //CSV読み込み
            ArrayList<String[]> rows = new ArrayList<>();
            try {
                InputStream inputStream = activity.getContentResolver().openInputStream(fileUri);
                // UTF-8, the charset the export is written in.
                InputStreamReader inputReader = new InputStreamReader(inputStream,"UTF-8");
                CsvReader reader = new CsvReader(inputReader);
                String[] row;
                // readRow returns null at the end of input. Each CSV line, whether a DATA row or a
                // settings row, becomes one String[] in rows.
                while ((row = reader.readRow()) != null) {   //String[]が入っているListを出力
                    rows.add(row);
                }
                reader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                new Scroling_ModelChange_Restore_R2_2_FileDialogFragment_Error().show(activity.getSupportFragmentManager(), "error");
                return;
            } catch (IOException e) {
                e.printStackTrace();
                new Scroling_ModelChange_Restore_R2_2_FileDialogFragment_Error().show(activity.getSupportFragmentManager(), "error");
                return;
            }

            // A file that cannot be opened or read in full shows the error dialog and imports
            // nothing.
            ProgressBar progressBar = activity.findViewById(R.id.progress_bar);
            TextView textView = activity.findViewById(R.id.import_num);
            // ImportTask receives every row read from the file, plus the activity's progress_bar
            // and import_num views for its display.
            new ImportTask(progressBar,textView,rows, activity, activity.fileName).execute();
            // The toast appears as soon as the task is started, not when the import finishes.
            Toast.makeText(getContext(), "OK ", Toast.LENGTH_SHORT).show();

        } else if (which == AlertDialog.BUTTON_NEGATIVE) {
            Toast.makeText(getContext(), "Cancel", Toast.LENGTH_SHORT).show();
        }
    }
}
