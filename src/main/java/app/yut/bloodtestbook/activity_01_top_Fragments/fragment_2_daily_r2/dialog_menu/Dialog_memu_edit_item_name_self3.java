/*
 * Asks for a new name for the item passed as "PARTS" in an AlertDialog that only its buttons can
 * close. On OK with text it renames the item in MemoDatabase and refreshes the daily table
 * fragment found by tag. On OK with an empty field it shows a toast and opens a fresh copy of
 * itself on the same argument bundle, which now carries the notice in "MESSAGE". Cancel does
 * nothing beyond the dialog closing.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

public class Dialog_memu_edit_item_name_self3 extends DialogFragment implements DialogInterface.OnClickListener {
    public String message;
    public AlertDialog.Builder dialogBuilder;

    public Bundle bundle;
    public String partName;
    public String inputText;
    public EditText nameEdit;

    public Dialog_memu_edit_item_name_self3() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = pref.edit();
        int userId = pref.getInt("ID", 0);


        bundle = getArguments();

        if (bundle != null) {
            partName = bundle.getString("PARTS", "");
            // "MESSAGE" is empty on the first show and holds the no-input notice when the dialog
            // is shown again.
            message = bundle.getString("MESSAGE", "");

        }

        dialogBuilder = new AlertDialog.Builder(getActivity());


        dialogBuilder.setTitle(getString(R.string.edit_item_name));

        String prompt = getString(R.string.hint_add_item);
        // With a notice the prompt is the notice, a newline, then the add-item hint; without one
        // only the hint shows.
        if (!message.isEmpty()) prompt = message + "\n" + prompt;
        dialogBuilder.setMessage(prompt);

        dialogBuilder.setPositiveButton(getString(R.string.ok), this);
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);

        // Inflated with no parent because AlertDialog places it through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_3_menu, null);
        nameEdit = (EditText) view.findViewById(R.id.dialog_record_2_name);
        // Prefilled with the current name, so pressing OK without edits renames the item to the
        // same name.
        nameEdit.setText(partName);

        // Back presses and outside taps do not dismiss it, so the dialog ends only through the
        // buttons handled in onClick.
        setCancelable(false);

        dialogBuilder.setView(view);

        return dialogBuilder.create();
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // AlertDialog dismisses itself after any button click, which is why the empty-input case
        // shows a new instance instead of keeping this one open.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                inputText = nameEdit.getText().toString();
                // "PARTS" keeps the old name, so a reopened dialog still renames that item.

                if (TextUtils.isEmpty(inputText)) {
                    // reopen the dialog with a notice when nothing was entered
                    String noInput = getString(R.string.no_input);
                    Toast.makeText(getActivity(), noInput, Toast.LENGTH_SHORT).show();
                    bundle.putString("MESSAGE", noInput);
                    // The new instance shares this bundle, so it sees the old "PARTS" and the
                    // "MESSAGE" notice.
                    Dialog_memu_edit_item_name_self3 dialogWindow = new Dialog_memu_edit_item_name_self3();
                    dialogWindow.setArguments(bundle);
                    dialogWindow.show(getParentFragmentManager(), "part");
                } else {
                    MemoDatabase database = new MemoDatabase(getActivity());
                    // partName, the old name from the arguments, is replaced by inputText.
                    database.updateItemName(inputText, partName);

                    MainActivity activity = (MainActivity) getActivity();
                    FragmentManager fm = activity.getSupportFragmentManager();
                    // The cast to MainActivity and this tag lookup require the daily table
                    // fragment to be attached to the activity hosting this dialog.
                    Table_1_top_daily_r2 dailyTable = (Table_1_top_daily_r2) fm.findFragmentByTag("Self_3_1_table_daily_r2");
                    dailyTable.refreshView();
                }
                break;


            // Cancel needs no work because the dialog closes on its own.
            case DialogInterface.BUTTON_NEGATIVE:


                break;
            default:
                break;
        }
    }
}
