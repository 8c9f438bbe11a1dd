/*
 * Full-layout dialog for editing an item's description text. onViewCreated reads the description
 * and DB_No from the arguments, fills the text field only when the description is not empty, and
 * connects OK and Cancel to DescriptionSaveClickListener with codes 0 and 1. onResume runs after
 * onViewCreated, so it can focus the field and request the soft keyboard. onCreateDialog drops the
 * window title.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import dialoglistener.DescriptionSaveClickListener;

public class Dialog_menu_edit_3_description_full_screen extends DialogFragment {

    public String description;
    public int dbNo;
    public Bundle args;
    public EditText descriptionEdit;

    public Dialog_menu_edit_3_description_full_screen () {}


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // フレーム作成
        return inflater.inflate(R.layout.dialog_edit_description, container, false);
    }


    @Override
    public final void onResume() {
        super.onResume();

        descriptionEdit.requestFocus();
        View focus = descriptionEdit;
        if (focus.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }

    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        args = getArguments();
        // No default is given, so a missing key yields null; TextUtils.isEmpty treats null and
        // empty alike and leaves the field unset.
        description = args.getString("description");
        dbNo = args.getInt("DB_No");

        descriptionEdit = view.findViewById(R.id.editext_tempurature);
        if(!TextUtils.isEmpty(description))
            descriptionEdit.setText(description);

        Button buttonOK = view.findViewById(R.id.button_ok2);
        // The listener receives this dialog and code 0 for OK or 1 for Cancel.
        buttonOK.setOnClickListener(new DescriptionSaveClickListener(this, 0));
        Button buttonCancel = view.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(new DescriptionSaveClickListener(this, 1));


    }


    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Title なし
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

}
