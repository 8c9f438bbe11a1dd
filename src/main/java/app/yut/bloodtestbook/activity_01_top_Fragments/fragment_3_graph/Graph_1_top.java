/*
 * Fragment for the graph tab. onCreateView inflates the layout and keeps it in rootView, and
 * onViewCreated sets up itemList and the DataHelper prefs, then draws once through refreshGraph.
 * The item dialogs call refreshGraph again after saving a new choice. refreshGraph reads the
 * Select_item_graph preference, falls back to element 0 of itemList.n when it is empty, labels the
 * select button with the result and rebuilds the table area from a new DataHelper view.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_3_graph;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.MergedRecordMenuListener;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import app.memo.MemoDatabase;

import app.bloodtest.graph.DataHelper;

import listeners.GraphClickListener;

public class Graph_1_top extends Fragment
{

    public DataHelper prefs;
    public MergedRecordMenuListener itemList;
    public View rootView;

    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_table_graph_fragment, container, false);
        rootView = view;
        return view;
    }

    @Override
    public void
    onViewCreated(View view, Bundle savedInstanceState)
    {
        // Initialize item List.
        itemList = new MergedRecordMenuListener(19);
        MemoDatabase db = new MemoDatabase(getActivity());
        prefs = new DataHelper(getActivity());
        prefs.getStoredId();
        refreshGraph();
    }

    /**
     * rootView, prefs and itemList must already be set, so this works only after onViewCreated.
     */
    public void
    refreshGraph()
    {
        getActivity().setTitle(getString(R.string.graph));

        // TextUtils.isEmpty treats a missing or empty preference the same way, meaning no item has
        // been chosen yet.
        String selectedItem = prefs.getStringPref("Select_item_graph");

        if (TextUtils.isEmpty(selectedItem)) {
            selectedItem = ((String[]) itemList.n)[0];
        }

        //		 Display selected item name
        Button selectButtonS = rootView.findViewById(R.id.btn_select_item_name);
        selectButtonS.setVisibility(View.VISIBLE);
        selectButtonS.setText(selectedItem);

        // Both buttons get a GraphClickListener bound to this fragment, told apart by the codes 0
        // and 1.
        selectButtonS.setOnClickListener(new GraphClickListener(this, 0));

        Button selectButtonE = rootView.findViewById(R.id.btn_select);
        selectButtonE.setOnClickListener(new GraphClickListener(this, 1));

        // テーブル作成
        selectedItem = prefs.getStringPref("Select_item_graph");
        if (TextUtils.isEmpty(selectedItem)) {
            selectedItem = ((String[]) itemList.n)[0];
        }
        // 表示するビューグループのレイアウト
        LinearLayoutCompat tableLayout = rootView.findViewById(R.id.table_layout);
        // Clearing first stops repeated refreshes from stacking graph views on top of each other.
        tableLayout.removeAllViews();
        DataHelper helper = new DataHelper((MainActivity) getActivity(), selectedItem);
        // The listener field of the DataHelper built for the selected item is the view that gets
        // shown.
        View view = (View) helper.listener;
        tableLayout.addView(view);

    }

    @Override
    public void
    onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Declares that this fragment adds items to the options menu.
        setHasOptionsMenu(true);
    }

}
