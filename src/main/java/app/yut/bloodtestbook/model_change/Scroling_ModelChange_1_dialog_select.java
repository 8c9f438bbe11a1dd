/*
 * Builds the first dialog of the model-change flow, where the user picks what to do next. It
 * counts the memo rows whose FOOD1 ends in "record". If any exist, it offers making a file; if
 * none exist, it offers copying data in. The procedure entry always comes second. Each choice is
 * inflated as a row with a title and a description. Each row is given a MergedClickListener built
 * from 8, this fragment and that row's mode string. The dialog's own onClick only reacts to the
 * Cancel button.
 */
package app.yut.bloodtestbook.model_change;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.MergedClickListener;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import app.memo.MemoDatabase;

import java.util.ArrayList;

/**********************************************************************************
 * ファイル作成or項目コピーor手順のリスト選択ダイアログ
 **********************************************************************************/
public class Scroling_ModelChange_1_dialog_select extends DialogFragment implements
        DialogInterface.OnClickListener {

    //-------------------
    // メンバー変数
    //-------------------
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        // Stays 0 when the cursor returns no row, which makes the dialog offer data copy instead
        // of file creation.
        int count = 0;
        MemoDatabase memo_db = new MemoDatabase(getContext());
        SQLiteDatabase db = memo_db.getReadableDatabase();
        // The LIKE pattern matches FOOD1 values ending in "record". count(NO) returns a single row
        // that holds that number.
        String sql = "SELECT count(NO)  FROM T_FOOD_MEMO WHERE  FOOD1 LIKE '%record'";
        Cursor cursor = db.rawQuery(sql, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
        }
        cursor.close();
        // The database is closed as soon as the count is read, so it is not held open while the
        // dialog is on screen.
        db.close();

        // The list always has exactly two entries. The first is make_file when count > 0 (for
        // example 3) and data_copy when count is 0. The second is always procedure.
        ArrayList<String> modes = new ArrayList<>();
        if (count > 0) {
            modes.add(getString(R.string.make_file));
        } else {
            modes.add(getString(R.string.data_copy));
        }
        modes.add(getString(R.string.procedure));

        dialogBuilder.setTitle(getResources().getString(R.string.dialog_model_change_select));
        dialogBuilder.setNegativeButton("Cancel", this);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_model_change_select_listview, null);
        LinearLayout linearlayout = dialogView.findViewById(R.id.linearlayout_export);

        for (int i=0;i<modes.size(); i++) {
            View child = inflater.inflate(R.layout.dialog_model_change_select_item, null);
            TextView textview_title = child.findViewById(R.id.title_export);
            String mode = modes.get(i);
            textview_title.setText(mode);
            TextView textview_message = child.findViewById(R.id.message_export);
            // Each mode is matched back to its string resource to pick its description. The
            // comparison uses the displayed text, so the three labels must be distinct strings.
            if (mode.equals(getString(R.string.make_file))) {
                textview_message.setText(getString(R.string.make_file_description));
            }else if(mode.equals(getString(R.string.data_copy))) {
                textview_message.setText(getString(R.string.data_copy_description));
            }else if(mode.equals(getString(R.string.procedure))) {
                textview_message.setText(getString(R.string.procedure_description));
            }

            // The listener gets this fragment and the mode text, so a row tap can be told apart by
            // the label it shows.
            child.setOnClickListener(new MergedClickListener(8, this,mode));
            linearlayout.addView(child);
        }
        dialogBuilder.setView(dialogView);

        return dialogBuilder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the negative button reaches this method, because it is the only button the builder
        // was given.
        if (which == AlertDialog.BUTTON_NEGATIVE) {
            Toast.makeText(getContext(), "Cancel", Toast.LENGTH_SHORT).show();
        }
    }
}
