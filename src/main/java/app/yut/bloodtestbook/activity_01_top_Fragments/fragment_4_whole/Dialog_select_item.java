/*
 * Item picker for the monthly table. It lists names from getTopItemNames, saves the tapped one as
 * Select_item_monthly in the default SharedPreferences, then makes the Table_1_top_monthly
 * fragment refresh and closes itself. The names are loaded again each time the dialog is created,
 * and the list field backs both the adapter and the tap lookup, so a position picks the name that
 * is shown.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/** 月別表示のアイテム選択
 *
 */
public class Dialog_select_item extends DialogFragment implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener
{

	public ArrayList<String> listItems;
	public AlertDialog.Builder builder;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		MemoDatabase data = new MemoDatabase(getActivity());
		listItems = data.getTopItemNames();
		builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.select_item));
		builder.setNegativeButton(getString(R.string.cancel), this);
		builder.setMessage(getString(R.string.select_item_message));

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		@SuppressLint("InflateParams")
		View layout = inflater.inflate(R.layout.self_3_dialog_add_record_1_selectitem, null);
		ListView listView = layout.findViewById(R.id.listview);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, listItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		//リストを追加
		builder.setView(layout);

		// Lets the back key close the dialog as well as the cancel button.
		setCancelable(true);

		// ダイアログ作成
		return builder.create();

	}

	/**
	 * Left empty because AlertDialog dismisses the dialog itself when cancel is pressed.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}


	@Override
	public void
		onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		String selectedItem = listItems.get(position);

		// 選択したアイテム名を月別表示用に格納
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("Select_item_monthly", selectedItem);
		// commit writes synchronously, so the name is stored before refreshTable runs.
		editor.commit();
		MainActivity mainActivity = (MainActivity) getActivity();
		// Requires MainActivity as the host and a fragment added under the tag
		// Table_1_top_monthly.
		Table_1_top_monthly tableMonthly = (Table_1_top_monthly) mainActivity.getSupportFragmentManager().findFragmentByTag("Table_1_top_monthly");
		tableMonthly.refreshTable();
		dismissInternal(false, false);
	}

}
