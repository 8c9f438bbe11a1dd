/*
 * Full-layout dialog for editing the unit of one item. onViewCreated reads the item name, current
 * unit and DB_No from the arguments, shows the name as the title and the unit in the text field,
 * and hands OK and Cancel to UnitSaveClickListener with codes 0 and 1, passing this dialog so its
 * public fields can be read. onResume focuses the unit field and asks for the soft keyboard, which
 * works because onViewCreated has already found the field. onCreateDialog removes the window title
 * so the layout's title view is the only heading.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import dialoglistener.UnitSaveClickListener;

public class Dialog_menu_edit_2_unit_full_screen extends DialogFragment {

    public String partsName, unit;
    public int dbNo;
    public EditText unitEditText;
    public View rootView;
    public Bundle args;

    public Dialog_menu_edit_2_unit_full_screen () {}


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // フレーム作成
        return inflater.inflate(R.layout.dialog_unit_setting, container, false);
    }


    @Override
    public final void onResume() {
        super.onResume();

        unitEditText.requestFocus();
        View focus = unitEditText;
        // The keyboard is requested only when the field actually took focus, and SHOW_IMPLICIT
        // lets the system decline.
        if (focus.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }

    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        args = getArguments();
        partsName = args.getString("PARTS", "");
        unit = args.getString("unit", "");
        // DB_No reads as 0 when the key is absent.
        dbNo = args.getInt("DB_No");

        rootView = view;
        unitEditText = view.findViewById(R.id.edittext_unit);
        unitEditText.setText(unit);

        TextView title = view.findViewById(R.id.title);
        title.setText(partsName);

        Button buttonOK = rootView.findViewById(R.id.button_ok);
        // Code 0 marks OK and code 1 marks Cancel for the shared listener class.
        buttonOK.setOnClickListener(new UnitSaveClickListener(this, 0));
        Button buttonCancel = rootView.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(new UnitSaveClickListener(this, 1));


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
