/*
 * Each instance is bound to one button by kind and, on click, shows a fresh selection dialog
 * through the graph fragment's parent fragment manager. Kinds other than 0 and 1 do nothing.
 */
package listeners;

import android.view.View;

import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_3_graph.Dialog_select_graph_mode;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_3_graph.Dialog_select_item;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_3_graph.Graph_1_top;

/**
 * The graph tab's buttons: kind 0 (item name) opens the item choice, kind 1 (btn_select) the
 * graph-mode choice.
 */
public class GraphClickListener implements View.OnClickListener {

    public final Graph_1_top fragment;
    public final int kind;

    public GraphClickListener(Graph_1_top fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // A new dialog is created on each click, so no state carries over between
                // showings.
                new Dialog_select_item().show(fragment.getParentFragmentManager(), "select_item");
                break;
            case 1:
                new Dialog_select_graph_mode().show(fragment.getParentFragmentManager(), "select_graph_mode");
                break;
            default:
                break;
        }
    }
}
