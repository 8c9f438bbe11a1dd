/*
 * Edits how one item is recorded in a title-less dialog, using switches for value, memo, graph,
 * date and time, a unit field, and date and time format spinners. Each spinner is shown only while
 * its switch is on. onViewCreated loads the starting state from the arguments, and refreshViews
 * pushes the value, graph and unit state into the views. onCheckedChanged keeps the boolean fields
 * in step with the switches and ties value and graph together. Both buttons hand this fragment to
 * SettingsSaveClickListener.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.yut.bloodtestbook.R;

import app.dialog.SettingsSaveClickListener;

/**
 * Full-screen settings for one item: value, graph, memo, date and time switches plus a unit
 * field. OK and Cancel go to SettingsSaveClickListener with codes 0 and 1.
 */
public class Setting_item_full_screen_self3 extends DialogFragment implements CompoundButton.OnCheckedChangeListener {
    public View view;
    public Bundle bundle;
    public int dbNo;
    public String title;
    public MaterialSwitch valueSwitch;
    public MaterialSwitch graphSwitch;
    /**
     * Mirrors of the switch states, updated by onCheckedChanged as each switch changes.
     */
    public boolean valueEnabled;
    public boolean memoEnabled;
    public boolean graphEnabled;
    public boolean dateEnabled;
    public boolean timeEnabled;
    public String dateFormat;
    public String timeFormat;
    public EditText unitEdit;
    public String unit;

    public Setting_item_full_screen_self3() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.dialog_setting_item, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        bundle = getArguments();
        this.view = view;
        dbNo = bundle.getInt("DB_No");
        title = bundle.getString("PARTS","");

        TextView text = view.findViewById(R.id.title);
        text.setText(""+title);

        // When a key is absent, value, memo and graph start on while date and time start off.
        valueEnabled = bundle.getBoolean("isValue", true);
        memoEnabled = bundle.getBoolean("isMemo", true);
        graphEnabled = bundle.getBoolean("isGraph", true);
        dateEnabled = bundle.getBoolean("isDate_Daily", false);
        timeEnabled = bundle.getBoolean("isTime_Daily", false);

        dateFormat = bundle.getString("dateFormat_Daily", "MM/dd");
        timeFormat = bundle.getString("timeFormat_Daily", "HH時");

        unit = bundle.getString("unit", "");

        // refreshViews looks up its views through this.view, so that field must be set first, as
        // above.
        refreshViews();
        // Listeners are attached before setChecked, so a change from the layout's initial state
        // runs onCheckedChanged and shows or hides the matching format spinner.
        for (int id : new int[]{R.id.ismemo, R.id.isdate, R.id.istime})
            ((MaterialSwitch) view.findViewById(id)).setOnCheckedChangeListener(this);
        ((MaterialSwitch) view.findViewById(R.id.ismemo)).setChecked(memoEnabled);
        ((MaterialSwitch) view.findViewById(R.id.isdate)).setChecked(dateEnabled);
        ((MaterialSwitch) view.findViewById(R.id.istime)).setChecked(timeEnabled);

        Button buttonOK = view.findViewById(R.id.button_ok);
        buttonOK.setOnClickListener(new SettingsSaveClickListener(this, 0));


        Button buttonCancel = view.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(new SettingsSaveClickListener(this, 1));

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void refreshViews(){
        valueSwitch = view.findViewById(R.id.isvalue);
        graphSwitch = view.findViewById(R.id.isgraph);
        unitEdit = view.findViewById(R.id.unit);

        // On the first call these setChecked calls run before the listeners are attached, so they
        // fire no callback; later calls pass states the switches already have, which fires nothing
        // either.
        valueSwitch.setChecked(valueEnabled);
        graphSwitch.setChecked(graphEnabled);
        // The unit text is rewritten from unit, the argument value, on every call.
        unitEdit.setText(unit);

        valueSwitch.setOnCheckedChangeListener(this);
        graphSwitch.setOnCheckedChangeListener(this);

        // graph switch and unit field are only shown while value input is enabled
        int visibility = View.VISIBLE;

        if(!valueEnabled) visibility = View.GONE;

        graphSwitch.setVisibility(visibility);
        unitEdit.setVisibility(visibility);


    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.isvalue:
                // valueEnabled is set before the graph switch is touched, so the nested isgraph
                // callback sees value already off and does not try to switch value back.
                valueEnabled = isChecked;

                if(!isChecked) {
                    // Turning value off also turns graph off, and that setChecked re-enters this
                    // method for isgraph.
                    if(graphEnabled )
                    ((MaterialSwitch) view.findViewById(R.id.isgraph)).setChecked(false);
                }

                // Runs after the nested graph update, so the graph switch and unit field hide once
                // value is off.
                refreshViews();
                break;
            case R.id.ismemo:
                memoEnabled = isChecked;
                break;
            case R.id.isgraph:
                graphEnabled = isChecked;


                    // Graph off while value is on turns value off, and graph on while value is off
                    // turns value on. Each setChecked re-enters the isvalue case, which updates
                    // valueEnabled and calls refreshViews, and the re-entry stops there because
                    // the two states already agree.
                    if(valueEnabled && (!isChecked))
                        ((MaterialSwitch) view.findViewById(R.id.isvalue)).setChecked(false);

                    else if ((!valueEnabled) && isChecked)
                        ((MaterialSwitch) view.findViewById(R.id.isvalue)).setChecked(true);

                break;
            case R.id.isdate:
                dateEnabled = isChecked;
                // The date format spinner follows the date switch, and the time spinner below
                // follows the time switch the same way.
                Spinner spinner = (Spinner) view.findViewById(R.id.spinner_select_day_format);
                spinner.setVisibility(dateEnabled ? View.VISIBLE : View.GONE);
                break;
            case R.id.istime:
                timeEnabled = isChecked;
                Spinner spinnerTime = (Spinner) view.findViewById(R.id.spinner_select_time_format);
                spinnerTime.setVisibility(timeEnabled ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
