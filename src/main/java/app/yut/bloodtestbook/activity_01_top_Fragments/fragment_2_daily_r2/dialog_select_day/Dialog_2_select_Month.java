/*
 * Second step of the date picker. The constructor keeps the records whose KEY_YEAR equals the
 * given year, collects their distinct KEY_MONTH values, and onCreateDialog lists them. Tapping a
 * month opens Dialog_3_select_day with the year, that month and the whole record list, then
 * dismisses this dialog.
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
import java.util.HashSet;
import java.util.List;

public class Dialog_2_select_Month extends DialogFragment {
	public final List records;
	public Bundle					args;
	public AlertDialog.Builder builder;
	public final ArrayList months;
	public final int				year;

	/**
	 * A re-created instance gets year 0 and no records, so its month list is empty.
	 */
	public Dialog_2_select_Month() {
		this(0, new ArrayList());
	}

	public Dialog_2_select_Month(int year, List records) {
		this.records = records;
		this.year = year;

		//月のリスト取得
		ArrayList<Integer> list = new ArrayList<>();
		// Example: with records for 2024-03, 2024-03 and 2023-05 and year 2024, only month 3 is
		// kept, and the set below keeps it once.
		for (Object r: records) {
			Bundle rec = (Bundle) r;
			int y = rec.getInt("KEY_YEAR");
			int m = rec.getInt("KEY_MONTH");
			if (y == year) {
				list.add(m);
			}
		}
		//重複削除してリストの存在する月を表示
		months = new ArrayList<>(new HashSet<>(list));

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		args = getArguments();
		builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("月を選択してください");

		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_month, null);
		ListView listView = view.findViewById(R.id.list_month);
		ArrayAdapter<Integer> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, months);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Months are passed on as stored in the records; the day dialog treats them as
				// 1-based when it builds the date.
				final Dialog_3_select_day selectDay = new Dialog_3_select_day(year, (Integer) months.get(position), records);
				selectDay.show(Dialog_2_select_Month.this.getParentFragmentManager(), "Dialog_3_select_day");
				dismiss();
			}
		});
		listView.setAdapter(adapter);

		builder.setView(view);
		return builder.create();
	}
}
