/*
 * Last step of the date picker. The constructor gathers the distinct KEY_DAY values of records
 * that match both the given year and month, and the dialog lists them. Tapping a day builds a
 * Calendar time for that date at 23:59 and hands it, with the mode "daily", to Dialog_seach_mode,
 * then dismisses this dialog.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_select_day;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public class Dialog_3_select_day extends DialogFragment {
	public AlertDialog.Builder builder;
	public final ArrayList days;
	public Bundle					args;
	public int						month;
	public int						year;

	/**
	 * A re-created instance has year and month 0 and an empty day list.
	 */
	public Dialog_3_select_day() {
		this(0, 0, new ArrayList());
	}

	public Dialog_3_select_day(int year, int month, List records) {
		this.year = year;
		this.month = month;
		ArrayList<Integer> dayList = new ArrayList<>();
		for (Object r: records) {
			Bundle rec = (Bundle) r;
			int y = rec.getInt("KEY_YEAR");
			int m = rec.getInt("KEY_MONTH");
			int d = rec.getInt("KEY_DAY");
			// Both the year and the month must match; for 2024 and 3, a record dated 2023-03-10 is
			// skipped.
			if (y == year) {
				if (m == month) {
					dayList.add(d);
				}
			}
		}
		//重複削除してリストの存在する日を表示
		days = new ArrayList<>(new HashSet<>(dayList));


	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		args = getArguments();
		// "YEAR" and "MONTH" arguments, when given, override the year and month of the constructor.
		if (args != null) {
			year = args.getInt("YEAR");
			month = args.getInt("MONTH");
		}
		builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("日を選択してください");

		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_day, null);
		ListView listView = view.findViewById(R.id.list_year);
		ArrayAdapter<Integer> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, days);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Calendar.getInstance starts from the current time, so seconds and milliseconds
				// keep their current values while the hour and minute become 23:59.
				Calendar c = Calendar.getInstance();
				c.set(Calendar.HOUR_OF_DAY, 23);
				c.set(Calendar.MINUTE, 59);
				c.set(Calendar.YEAR, year);
				// Calendar.MONTH counts from 0, so a stored month of 3 becomes 2, which is March.
				c.set(Calendar.MONTH, month - 1);
				c.set(Calendar.DAY_OF_MONTH, (Integer) days.get(position));
				final String mode = "daily";
				// The date is passed on as epoch milliseconds in the device's default time zone.
				long date = c.getTimeInMillis();

				Dialog_seach_mode mode_dialog = new Dialog_seach_mode(mode, date);
				mode_dialog.show(Dialog_3_select_day.this.getParentFragmentManager(), "select mode");

				dismiss();
			}
		});
		listView.setAdapter(adapter);

		builder.setView(view);

		return builder.create();
	}
}
