/*
 * Dialog for how one item is shown in the item list: whether it takes a value, a memo, a graph, a
 * date column and a time column, plus its unit. onViewCreated copies the arguments into the public
 * fields, using defaults where a key is absent, then refreshViews sets the value and graph
 * switches and the unit field. The memo, date and time switches are wired to onCheckedChanged
 * before they are set, so setting them runs the handler whenever their state actually changes,
 * which is what shows a format spinner for a date or time switch that starts on. onCheckedChanged
 * keeps the fields in step with the switches and ties value and graph together. OK and Cancel pass
 * this dialog to ItemListSettingsSaveClickListener with codes 0 and 1.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import com.google.android.material.materialswitch.MaterialSwitch;

import dialoglistener.ItemListSettingsSaveClickListener;

public class Dialog_itemlist_setting extends DialogFragment implements CompoundButton.OnCheckedChangeListener {

    public Bundle args;
    public View rootView;
    public int dbNo;
    /**
     * Mirror the switch states; onCheckedChanged keeps them current as the user toggles.
     */
    public boolean   valueEnabled,     memoEnabled,    graphEnabled,
            dateItemEnabled,    timeItemEnabled;
    public String partsName, unit, dateFormat, timeFormat;
    public MaterialSwitch valueSwitch, graphSwitch;
    public EditText unitField;

    public Dialog_itemlist_setting () {}

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_setting_item, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        args = getArguments();
        rootView = view;
        // Like any Bundle int, DB_No reads as 0 when the key is absent.
        dbNo = args.getInt("DB_No");
        partsName = args.getString("PARTS", "");
        TextView title = rootView.findViewById(R.id.title);
        getString(R.string.setting);
        title.setText(partsName);

        // Value, memo and graph default to on, and the date and time columns to off, when the keys
        // are missing.
        valueEnabled = args.getBoolean("isValue", true);
        memoEnabled = args.getBoolean("isMemo", true);
        graphEnabled = args.getBoolean("isGraph", true);
        dateItemEnabled = args.getBoolean("isDate_Item", false);
        timeItemEnabled = args.getBoolean("isTime_Item", false);
        dateFormat = args.getString("dateFormat_Item", "MM/dd");
        timeFormat = args.getString("timeFormat_Item", "HH\u6642");
        unit = args.getString("unit", "");

        // On this first call the value and graph switches are set before refreshViews attaches the
        // listener, so their initial state doesn't run the handler.
        refreshViews();
        for (int id : new int[]{R.id.ismemo, R.id.isdate, R.id.istime})
            ((MaterialSwitch) rootView.findViewById(id)).setOnCheckedChangeListener(this);
        ((MaterialSwitch) rootView.findViewById(R.id.ismemo)).setChecked(memoEnabled);
        ((MaterialSwitch) rootView.findViewById(R.id.isdate)).setChecked(dateItemEnabled);
        ((MaterialSwitch) rootView.findViewById(R.id.istime)).setChecked(timeItemEnabled);

        Button buttonOK = rootView.findViewById(R.id.button_ok);
        buttonOK.setOnClickListener(new ItemListSettingsSaveClickListener(this, 0));
        Button buttonCancel = rootView.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(new ItemListSettingsSaveClickListener(this, 1));

    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Title なし
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    /**
     * Looks the value and graph switches and the unit field up again, sets them from the fields,
     * attaches this dialog as their listener and hides graph and unit while value is off. It runs
     * again from the isvalue case, where the switches already match the fields, so setting them
     * there doesn't start another round of changes.
     */
    public final void refreshViews() {

        valueSwitch = rootView.findViewById(R.id.isvalue);
        graphSwitch = rootView.findViewById(R.id.isgraph);
        unitField = rootView.findViewById(R.id.unit);

        // set values
        valueSwitch.setChecked(valueEnabled);
        graphSwitch.setChecked(graphEnabled);
        unitField.setText(unit);

        valueSwitch.setOnCheckedChangeListener(this);
        graphSwitch.setOnCheckedChangeListener(this);

        // The graph switch and unit field are hidden whenever value is off.
        int visibility = View.VISIBLE;
        if (!valueEnabled) visibility = View.GONE;
        graphSwitch.setVisibility(visibility);
        unitField.setVisibility(visibility);

    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {

            case R.id.isvalue:
                valueEnabled = isChecked;
                // Turning value off while graph is on also turns the graph switch off; that runs
                // the isgraph case with valueEnabled already false, so it changes nothing more,
                // and refreshViews then hides graph and unit.
                if(!isChecked && graphEnabled)
                    ((MaterialSwitch) rootView.findViewById(R.id.isgraph)).setChecked(false);
                refreshViews();
                break;

            case R.id.ismemo:
                memoEnabled = isChecked;
                break;

            case R.id.isgraph:
                graphEnabled = isChecked;
                // Graph off while value is on turns value off too, and that case hides graph and
                // unit. Graph on while value is off turns value on, whose case calls refreshViews
                // to show them again.
                if(valueEnabled && !isChecked)
                    ((MaterialSwitch) rootView.findViewById(R.id.isvalue)).setChecked(false);
                else if(!valueEnabled && isChecked)
                    ((MaterialSwitch) rootView.findViewById(R.id.isvalue)).setChecked(true);
                break;

            case R.id.isdate:
                // Each of the date and time switches shows its format spinner only while it is on.
                dateItemEnabled = isChecked;
                ((Spinner) rootView.findViewById(R.id.spinner_select_day_format)).setVisibility(dateItemEnabled ? View.VISIBLE : View.GONE);
                break;

            case R.id.istime:
                timeItemEnabled = isChecked;
                ((Spinner) rootView.findViewById(R.id.spinner_select_time_format)).setVisibility(timeItemEnabled ? View.VISIBLE : View.GONE);
                break;

        }

    }
}
