/*
 * Shows a title-less dialog with one text field prefilled from the "unit" argument and hands OK
 * and Cancel to DailyUnitSaveClickListener. onCreateDialog drops the window title, onCreateView
 * inflates the layout, onViewCreated reads the arguments and wires the field and buttons, and
 * onResume then focuses the field and asks for the soft keyboard.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu;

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
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import app.dialog.DailyUnitSaveClickListener;

/**
 * Full-screen dialog for editing a unit string. Expects arguments with "unit" and "DB_No". The OK
 * and Cancel buttons are handled by DailyUnitSaveClickListener with codes 0 and 1.
 */
public class Dialog_edit_unit_full_screen_daily extends DialogFragment {
    public View view;
    public Bundle bundle;
    /**
     * Record number from the "DB_No" argument; getInt yields 0 when the key is absent.
     */
    public int dbNo;
    public String unitName;
    public EditText editText;

    public Dialog_edit_unit_full_screen_daily() {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.dialog_unit_setting, viewGroup, false);


    }

    @Override
    public void onResume() {
        super.onResume();
        editText.requestFocus();
        // The keyboard is asked for only when requestFocus reports that the field took focus;
        // SHOW_IMPLICIT lets the system decline it when the user did not explicitly ask for input.
        if (editText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }



    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        bundle = getArguments();
        String partName = bundle.getString("PARTS", "");
        // A missing "unit" key leaves the field empty.
        unitName = bundle.getString("unit", "");
        dbNo= bundle.getInt("DB_No");

        this.view = view;
        editText = view.findViewById(R.id.edittext_unit);
        editText.setText(unitName);

        TextView title = view.findViewById(R.id.title);
        // The layout's title view is hidden, so only the field and buttons show.
        title.setVisibility(View.GONE);

        Button buttonOK = view.findViewById(R.id.button_ok);
        // Each listener holds this fragment, and editText, dbNo and unitName are all set above
        // before either button can be clicked.
        buttonOK.setOnClickListener(new DailyUnitSaveClickListener(this, 0));


        Button buttonCancel = view.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(new DailyUnitSaveClickListener(this, 1));


    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set, and the fragment's view is
        // attached to the dialog only after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
