package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_3_graph;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;

import app.memo.MemoDatabase;

public class Dialog_select_graph_mode extends DialogFragment
				implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * The public no-argument constructor lets the fragment manager recreate this dialog.
	 */
	public Dialog_select_graph_mode() {
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		MemoDatabase					data = new MemoDatabase(j());
		throw new NullPointerException();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		throw new NullPointerException();
	}

}
