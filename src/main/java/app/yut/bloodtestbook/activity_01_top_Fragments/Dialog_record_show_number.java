/*
 * Lets the user pick how many records are shown, from 0 to 10, and stores the choice under
 * RECORD_SHOW_NUMBER, with 3 as the default. The picker opens at the saved value, and its listener
 * keeps the current choice in selectedNumber. OK commits that value through the preference editor
 * and asks MainActivity to redraw the current screen. Preferences are set up by the activity
 * constructor or, when the fragment manager recreates the dialog with no arguments, in
 * onCreateDialog.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.bloodtest.graph.DataHelper;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import androidx.appcompat.app.AlertDialog;

import listeners.NumberPickerListener;

public class Dialog_record_show_number extends DialogFragment implements DialogInterface.OnClickListener {

    public AlertDialog.Builder dialog;
    public SharedPreferences.Editor prefsEditor;
    public DataHelper prefsHelper;

    /**
     * Starts at the saved count; the picker listener updates this field, and OK writes this value
     * rather than reading the picker.
     */
    public int selectedNumber = 0;

    public Dialog_record_show_number() {}

    /**
     * Builds the editor and helper up front, so the null check in onCreateDialog skips its own
     * setup.
     */
    public Dialog_record_show_number(FragmentActivity activity){
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        prefsHelper = new DataHelper(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Made again by the fragment manager (no-arg), the dialog opens its preferences here.
        if (prefsHelper == null) { prefsEditor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit(); prefsHelper = new DataHelper(getActivity()); }
        dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(getString(R.string.number_of_records_displayed));
        dialog.setPositiveButton("OK",this);

        // 保存値読み込み
        SharedPreferences defaultPrefs = (SharedPreferences) prefsHelper.prefs;
        // The fallback 3 applies only while the key has never been written, so the dialog first
        // opens at 3.
        int saved = defaultPrefs.getInt("RECORD_SHOW_NUMBER", 3);  // 0～10
        selectedNumber = saved;

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.select_number, null);
        NumberPicker picker = (NumberPicker)v.findViewById(R.id.numberPicker);
        // These bounds match the 0～10 range noted on the saved value.
        picker.setMaxValue(10);
        picker.setMinValue(0);
        picker.setValue(saved);
        picker.setOnValueChangedListener(new NumberPickerListener(this));

        dialog.setView(v);
        setCancelable(false);  // 画面外で消えないようにする

        return dialog.create();
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if(which == Dialog.BUTTON_POSITIVE){
            // commit() returns only after the value is stored, so showSelectedScreen below reads
            // the new count. The host must be a MainActivity, or the cast below throws.
            prefsEditor.putInt("RECORD_SHOW_NUMBER", selectedNumber);
            prefsEditor.commit();
            ((MainActivity)getActivity()).showSelectedScreen();
        }
    }
}
