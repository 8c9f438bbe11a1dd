/*
 * Shows a cancellable list of item names from MemoDatabase. On a tap, it saves the chosen name
 * under Select_item_graph in the default SharedPreferences and asks the Graph_1_top fragment
 * tagged Table_1_top_graph to redraw. The list is rebuilt from the database each time the dialog
 * is created, and a tap position indexes into that same list.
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

public class Dialog_select_graph_mode extends DialogFragment
				implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Filled in onCreateDialog; onItemClick reads it by position, so it must be the same list the
	 * adapter shows.
	 */
	public ArrayList<String> items;

	public Dialog_select_graph_mode() {
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		MemoDatabase					data = new MemoDatabase(getActivity());
		// The graph's items: those with value and graph switched on.
		items = data.getVisibleItemNames();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.graph_mode_title));
		builder.setNegativeButton(getString(R.string.cancel), this);
		builder.setMessage(getString(R.string.graph_mode_message));

		@SuppressLint("InflateParams")
		View layout = LayoutInflater.from(getActivity()).inflate(R.layout.self_3_dialog_add_record_1_selectitem, null);
		ListView listView = layout.findViewById(R.id.listview);
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(this);
		builder.setView(layout);
		setCancelable(true);
		return builder.create();
	}

	/**
	 * The cancel button needs no handler because AlertDialog buttons dismiss the dialog on their
	 * own.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped item becomes the graph's item, and the graph tab is redrawn for it.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
		editor.putString("Select_item_graph", items.get(position));
		// commit writes synchronously, so the value is stored before refreshGraph runs below.
		editor.commit();
		// The host activity must be MainActivity. If no fragment has that tag, the preference is
		// still saved and only the redraw is skipped.
		Graph_1_top graph = (Graph_1_top) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("Table_1_top_graph");
		if (graph != null) {
			graph.refreshGraph();
		}
		dismissInternal(false, false);
	}

}
