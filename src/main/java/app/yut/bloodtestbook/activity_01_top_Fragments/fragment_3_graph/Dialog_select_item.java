/*
 * Item picker for the graph with a fixed English title and message. It lists the names from
 * getVisibleItemNames, stores the tapped name as Select_item_graph, redraws the graph fragment and
 * closes itself. The item list and the adapter share one ArrayList, so a tap position maps
 * straight to a name.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_3_graph;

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

/** グラフのアイテム選択
 *
 */
public class Dialog_select_item extends DialogFragment implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener
{

	public ArrayList<String> items;
	public AlertDialog.Builder builder;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		MemoDatabase data = new MemoDatabase(getActivity());
		items = data.getVisibleItemNames();
		builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Select item");
		builder.setNegativeButton("cancel", this);
		builder.setMessage("Tap the item to display.");

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		@SuppressLint("InflateParams")
		View layout = inflater.inflate(R.layout.self_3_dialog_add_record_1_selectitem, null);
		ListView listView = layout.findViewById(R.id.listview);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		//リストを追加
		builder.setView(layout);

		setCancelable(true);

		// ダイアログ作成
		return builder.create();

	}

	/**
	 * Left empty because AlertDialog closes the dialog itself when the cancel button is pressed.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}


	@Override
	public void
	onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		String selectedItem = items.get(position);

		// 選択したアイテム名グラフに格納
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("Select_item_graph", selectedItem);
		// commit is synchronous, so the name is saved before the graph redraw below.
		editor.commit();

		MainActivity mainActivity = (MainActivity) getActivity();
		// The lookup needs MainActivity as the host and a fragment added under the tag
		// Table_1_top_graph; refreshGraph is then called on it directly.
		Graph_1_top tableGraph = (Graph_1_top) mainActivity.getSupportFragmentManager().findFragmentByTag("Table_1_top_graph");
		tableGraph.refreshGraph();
		dismissInternal(false, false);

	}

}
