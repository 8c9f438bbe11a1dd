/*
 * Builds a one-button dialog that needs non-null arguments, since PART is read on creation, and a
 * MainActivity host for the cast in onClick.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_record_btn;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.activity_01_top.MainActivity;

import androidx.appcompat.app.AlertDialog;

/**
 * Notice dialog with a single close button. Closing it rebuilds the screen shown.
 */
public class Dialog_muscle_4_ad extends DialogFragment implements DialogInterface.OnClickListener{
    public String part;
    public AlertDialog.Builder builder;

    @Override @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        builder = new AlertDialog.Builder(getActivity());
        part = getArguments().getString("PART", "");
        builder.setTitle("筋トレ");
        String mainText =
                "全画面広告を表示いたします。画面を閉じた後、広告を表示させていただきます。"
        ;
        builder.setMessage(mainText);
        builder.setPositiveButton("閉じる", this);
        // With cancel disabled, the user leaves only through the close button, which is what
        // triggers the screen rebuild.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // BUTTON_POSITIVE is the only button set, so this check passes for every button press.
        if(which == DialogInterface.BUTTON_POSITIVE){

            ((MainActivity)getActivity()).showSelectedScreen();
        }
    }
}
