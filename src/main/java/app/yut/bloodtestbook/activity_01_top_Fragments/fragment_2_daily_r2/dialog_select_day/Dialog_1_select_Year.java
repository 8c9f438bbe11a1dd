/*
 * Builds the first step of a year, month and day picker. The constructor collects the distinct
 * KEY_YEAR values from a list of record Bundles, and onCreateDialog shows them in a list. Tapping
 * a year opens Dialog_2_select_Month with that year and the same records, then closes this dialog.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_select_day;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class Dialog_1_select_Year extends DialogFragment {
	public final List records;
	public Bundle					args;
	public AlertDialog.Builder builder;
	public final ArrayList years;

	/**
	 * The framework re-creates fragments through this no-argument constructor, so a re-created
	 * dialog starts with no records and an empty year list.
	 */
	public Dialog_1_select_Year() {
		this(new ArrayList());
	}

	public Dialog_1_select_Year(ArrayList records) {
		this.records = records;


		//年のリスト取得
		ArrayList<Integer> list = new ArrayList<>();
		// Each element must be a Bundle or the cast fails; a record without KEY_YEAR yields 0 from
		// getInt.
		for (Bundle rec: (ArrayList<Bundle>) records) {
			int y = rec.getInt("KEY_YEAR");
			list.add(y);
		}
		//重複削除
		years = new ArrayList<>(new HashSet<>(list));
		// The HashSet drops duplicates, so 2023, 2024, 2023 becomes two entries. HashSet defines
		// no iteration order, and the reverse applies to whatever order the set gives.
		Collections.reverse(years);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		args = getArguments();
		if (args == null) {
			args = new Bundle();
		}
		builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("年を選択してください");

		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_year, null);
		ListView listView = view.findViewById(R.id.list_year);
		ArrayAdapter<Integer> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, years);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The month dialog gets the whole record list, not a filtered one, and filters it
				// by the chosen year itself.
				final Dialog_2_select_Month selectMonth = new Dialog_2_select_Month((Integer) years.get(position), records);
				selectMonth.show(Dialog_1_select_Year.this.getParentFragmentManager(), "Dialog_2_select_Month");
				dismiss();
			}
		});
		listView.setAdapter(adapter);

		builder.setView(view);

		return builder.create();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// キャンセル時は何もしない
	}
}
