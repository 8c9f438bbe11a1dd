/*
 * Offers two delete choices, labelled by R.string.delete_all and R.string.delete_all2, and opens
 * the matching confirmation dialog when a row is tapped. Each choice is inflated as its own row
 * and added to a LinearLayout. The click handler compares the row's label with R.string.delete_all
 * to pick Dialog_delete_2_all_Data; any other label picks Dialog_delete_3_all_record. The only
 * button is a neutral Cancel that shows a toast.
 */
package app.yut.bloodtestbook.delete;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.R;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class Dialog_delete_1_select extends DialogFragment
        implements DialogInterface.OnClickListener {

    public AlertDialog.Builder dialogBuilder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialogBuilder = new AlertDialog.Builder(getActivity());
        new MemoDatabase(getActivity());

        // The order of this list sets the order of the rows on screen.
        ArrayList<String> choices = new ArrayList<String>();

        choices.add (getString (R.string.delete_all));
        choices.add (getString (R.string.delete_all2));

        dialogBuilder.setTitle (getString (R.string.delete));
        dialogBuilder.setNeutralButton (getString (R.string.cancel),  this);

        LayoutInflater inflater = LayoutInflater.from (getActivity());

        @SuppressLint("InflateParams") View view = inflater.inflate (R.layout.dialog_model_change_select_listview, null);

        LinearLayout linearLayout = view.findViewById (R.id.linearlayout_export);

        // Each pass inflates a new row view, so each row has its own title and click listener.
        // name is captured per row by the lambda.
        for (int i = 0; i < choices.size(); i++) {

            @SuppressLint("InflateParams") View choiceRow
                    = inflater.inflate (R.layout.dialog_model_change_select_item, null);
            TextView choiceTitle = choiceRow.findViewById (R.id.title_export);
            String name = choices.get (i);
            choiceTitle.setText (name);

            // 選択された削除項目の確認ダイアログを表示
            choiceRow.setOnClickListener (v -> {
                DialogFragment deleteDialog;
                // The choice is made by comparing text, so the two strings must differ. If they
                // were equal, both rows would open Dialog_delete_2_all_Data.
                if (name.equals (getString (R.string.delete_all))) {
                    deleteDialog = new Dialog_delete_2_all_Data();
                } else {
                    deleteDialog = new Dialog_delete_3_all_record();
                }
                // The confirmation is shown on the parent fragment manager, and this chooser is
                // not dismissed, so it stays open beneath.
                deleteDialog.show(getParentFragmentManager(), "delete");
            });

            linearLayout.addView (choiceRow);

        }

        dialogBuilder.setView (view);

        return dialogBuilder.create();
    }

    @Override
    public void onClick (DialogInterface dialogInterface, int which) {

        // Row taps never reach this method; only the neutral Cancel button does.
        switch (which) {

            case DialogInterface.BUTTON_NEUTRAL: {

                Toast.makeText (getActivity(), "Cancel", Toast.LENGTH_SHORT).show();

                break;
            }

        }

    }

}
