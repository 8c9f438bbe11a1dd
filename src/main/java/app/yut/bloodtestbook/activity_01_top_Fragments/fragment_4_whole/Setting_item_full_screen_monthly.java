/*
 * Edits one item's display settings for the monthly view in a dialog with no title. onViewCreated
 * reads the item number, name and flags from the arguments, fills the switches and unit field, and
 * wires the OK and cancel buttons to MonthlySettingsSaveClickListener with this fragment and the
 * codes 0 and 1. The public fields hold the current edit state. onCheckedChanged keeps the value
 * and graph switches tied together, and updateSwitches hides the graph switch and unit field while
 * values are off.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole;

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

import androidx.fragment.app.DialogFragment;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.bloodtest.dialogs.MonthlySettingsSaveClickListener;
import app.yut.bloodtestbook.R;

/** アイテムの設定ダイアログ
 *
 */
public class Setting_item_full_screen_monthly extends DialogFragment implements CompoundButton.OnCheckedChangeListener
{
	public String	title;
	public int		dbNo;
	/**
	 * These flags mirror the switches; onCheckedChanged updates them as the user toggles each one.
	 */
	public boolean	valueEnabled, memoEnabled, graphEnabled, dateEnabled, timeEnabled;
	public Bundle	args;
	public MaterialSwitch	valueSwitch, graphSwitch;
	public View rootView;
	public EditText		unitEdit;
	/**
	 * dateFormat and timeFormat come from the arguments with the defaults MM/dd and HH時, and no
	 * view here edits them.
	 */
	public String unit, dateFormat, timeFormat;

	@Override
	public View
		onCreateView(LayoutInflater inflater, ViewGroup container,
						Bundle savedInstanceState)
	{

		// The rootView field is set later from the view passed to onViewCreated.
		return inflater.inflate(R.layout.dialog_setting_item, container, false);
	}

	@Override
	public void onResume() {
		// 呼び出し済みフラグを立てる
		mCalled = true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// Arguments are required: if the Bundle is missing, the getInt call below throws.
		args = getArguments();

		rootView = view;

		dbNo = args.getInt("DB_No");
		title = args.getString("PARTS", "");

		TextView titleView = rootView.findViewById(R.id.title);
		// ダイアログのタイトルを設定
		titleView.setText(title);
		// Initialize switches with values from arguments
		valueEnabled = args.getBoolean("isValue", true);
		// Missing flags default to values, memo and graph on, and date and time off.
		memoEnabled = args.getBoolean("isMemo", true);
		graphEnabled = args.getBoolean("isGraph", true);
		dateEnabled = args.getBoolean("isDate_Monthly", false);
		timeEnabled = args.getBoolean("isTime_Monthly", false);
		dateFormat = args.getString("dateFormat_Monthly", "MM/dd");
		timeFormat = args.getString("timeFormat_Monthly", "HH時");
		unit = args.getString("unit", "");

		// Initialize views
		updateSwitches();
		// Listeners are attached before setChecked, so a state that differs from the layout's
		// fires onCheckedChanged and shows or hides the date and time spinners. A CompoundButton
		// does not call its listener when the state is unchanged.
		for (int id : new int[]{R.id.ismemo, R.id.isdate, R.id.istime})
			((MaterialSwitch) rootView.findViewById(id)).setOnCheckedChangeListener(this);
		((MaterialSwitch) rootView.findViewById(R.id.ismemo)).setChecked(memoEnabled);
		((MaterialSwitch) rootView.findViewById(R.id.isdate)).setChecked(dateEnabled);
		((MaterialSwitch) rootView.findViewById(R.id.istime)).setChecked(timeEnabled);

		Button okBtn = view.findViewById(R.id.button_ok);
		okBtn.setOnClickListener(new MonthlySettingsSaveClickListener(this, 0));
		Button cancelBtn = view.findViewById(R.id.button_cancel);
		cancelBtn.setOnClickListener(new MonthlySettingsSaveClickListener(this, 1));

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);
		//ダイアログタイトル表示なし
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


		return dialog;
	}

	/**
	 * Finds the value and graph switches and the unit field again, copies valueEnabled,
	 * graphEnabled and unit into them, and shows the graph switch and unit only while valueEnabled
	 * is true. Once listeners are attached, a setChecked here that changes a switch calls
	 * onCheckedChanged again.
	 */
	public void
		updateSwitches() {
		// Find switch views in the dialog
		valueSwitch = rootView.findViewById(R.id.isvalue);
		graphSwitch = rootView.findViewById(R.id.isgraph);
		unitEdit = rootView.findViewById(R.id.unit);

		// Set switch states
		valueSwitch.setChecked(valueEnabled);
		graphSwitch.setChecked(graphEnabled);
		// Each call resets the text to the unit field, so any typed unit that was not stored in
		// unit is replaced.
		unitEdit.setText(unit);

		// Set listeners
		valueSwitch.setOnCheckedChangeListener(this);
		graphSwitch.setOnCheckedChangeListener(this);

		// Set visibility based on states
		int visibility = valueEnabled ? View.VISIBLE : View.GONE;
		graphSwitch.setVisibility(visibility);
		unitEdit.setVisibility(visibility);

	}

	@Override
	public void
		onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Handle switch state changes
		switch (buttonView.getId()) {
			case R.id.isvalue:
				valueEnabled = isChecked;
				// Turning values off also turns the graph off. That setChecked re-enters this
				// method in the isgraph case, where valueEnabled is already false, so it only
				// clears graphEnabled.
				if (!isChecked && graphEnabled) {
					((MaterialSwitch) rootView.findViewById(R.id.isgraph)).setChecked(false);
				}
				updateSwitches();
				break;
			case R.id.isgraph:
				graphEnabled = isChecked;
				// The graph switch drives the value switch: graph off with values on turns values
				// off, and graph on with values off turns values on. Example: with values and
				// graph both on, the user turns the graph off, so the value switch goes off and
				// the isvalue case runs and hides the graph switch and unit field.
				if (valueEnabled && !isChecked) {
					((MaterialSwitch) rootView.findViewById(R.id.isvalue)).setChecked(false);
				} else if (!valueEnabled && isChecked) {
					((MaterialSwitch) rootView.findViewById(R.id.isvalue)).setChecked(true);
				}
				break;
			case R.id.ismemo:
				memoEnabled = isChecked;
				break;
			case R.id.isdate:
				// Each format spinner is shown only while its switch is on.
				dateEnabled = isChecked;
				((Spinner) rootView.findViewById(R.id.spinner_select_day_format)).setVisibility(isChecked ? View.VISIBLE : View.GONE);
				break;
			case R.id.istime:
				timeEnabled = isChecked;
				((Spinner) rootView.findViewById(R.id.spinner_select_time_format)).setVisibility(isChecked ? View.VISIBLE : View.GONE);
				break;
		}
	}
}
