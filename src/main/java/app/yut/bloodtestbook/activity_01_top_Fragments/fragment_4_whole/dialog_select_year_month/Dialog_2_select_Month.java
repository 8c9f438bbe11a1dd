/*
 * Builds a month-selection dialog on the same plan as the year dialog: a title, a ListView from
 * dialog_list_month backed by an empty ArrayAdapter, and a tap handler that only recolours the
 * tapped row. It reads no arguments, has no buttons and passes no result back.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_select_year_month;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import java.util.ArrayList;

/**
 * Dialog that lists months. Tapping a row turns its text black. It builds a plain AlertDialog
 * rather than using androidx.appcompat.app.AlertDialog.Builder.
 */
public class Dialog_2_select_Month extends DialogFragment {

    public AlertDialog.Builder dialogBuilder;

    @Override
    public Dialog onCreateDialog (Bundle savedInstanceState) {

        // The framework Builder's create() returns android.app.AlertDialog, which still fits the
        // Dialog return type that DialogFragment expects.
        dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setTitle ("月を選択してください");

        LayoutInflater inflater = LayoutInflater.from (getActivity());

        @SuppressLint("InflateParams") View view = inflater.inflate (R.layout.dialog_list_month, null);

        ListView listView = view.findViewById (R.id.list_month);

        // Control_Categoryのリスト作成
        ArrayAdapter <String> monthAdapter
                = new ArrayAdapter<>
                (getActivity(), android.R.layout.simple_list_item_1,
                        new ArrayList<String>());

        listView.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> adapterView, View view, int index, long id) {
                // The cast holds because simple_list_item_1 rows are plain TextViews. Only that
                // row's view changes colour; the adapter data is untouched.
                TextView textview = ( TextView ) view;
                textview.setTextColor(Color.BLACK);

            }

        });

        // With no items in monthAdapter, the list is empty until something adds to it.
        listView.setAdapter(monthAdapter);
        dialogBuilder.setView (view);

        return dialogBuilder.create();

    }

}
