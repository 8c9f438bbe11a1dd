package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_select_day;

import java.util.Calendar;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;

/**
 * Last step of the day picker. In mode "daily" the chosen day becomes the daily table's selected
 * day; then the dialog closes.
 */
public class Dialog_seach_mode extends DialogFragment {
	public String mode;
	public long date;

	public Dialog_seach_mode() {
	}

	public Dialog_seach_mode(String mode, long date) {
		this.mode = mode;
		this.date = date;
	}

	@Override
	public void onResume() {
		super.onResume();
		if ("daily".equals(mode)) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(date);
			Table_1_top_daily_r2 table = (Table_1_top_daily_r2) getActivity().getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2");
			table.saveSelectedDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		}
		dismissInternal(false, false);
	}
}
