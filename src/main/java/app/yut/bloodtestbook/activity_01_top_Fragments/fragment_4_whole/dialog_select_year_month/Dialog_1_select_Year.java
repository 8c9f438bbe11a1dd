/*
 * Shows a year-selection dialog with a ListView whose adapter wraps a new, empty ArrayList, so as
 * built here the list has no rows. Tapping a row only turns that row's text black; no choice is
 * returned or stored. The dialog has no buttons, so it closes by back or an outside touch, and its
 * onCancel override runs no code.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_select_year_month;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class Dialog_1_select_Year extends DialogFragment {

    public static final int defaultIndex = 0;
    public AlertDialog.Builder dialogBuilder;

    @Override
    public Dialog onCreateDialog (Bundle savedInstanceState) {

        Bundle bundle = getArguments();

        if (bundle == null) {

            bundle = new Bundle();

        }

        dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setTitle ("年を選択してください");

        LayoutInflater inflater = LayoutInflater.from (getActivity());

        @SuppressLint("InflateParams") View view = inflater.inflate (R.layout.dialog_list_year, null);

        // The ListView comes from the inflated dialog_list_year layout, not from the activity, so
        // it must be looked up on view.
        ListView listView = view.findViewById (R.id.list_year);

        // Control_Categoryのリスト作成
        ArrayAdapter <String> yearAdapter
                = new ArrayAdapter<>
                (getActivity(), android.R.layout.simple_list_item_1,
                        new ArrayList<String>());

        listView.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> adapterView, View view, int index, long id) {

                // The cast holds because each row of android.R.layout.simple_list_item_1 is a
                // single TextView.
                TextView textview = ( TextView ) view;
                textview.setTextColor(Color.BLACK);

            }

        });

        // The adapter is attached after the listener. Both are set before create(), so the list is
        // complete when the dialog first shows.
        listView.setAdapter(yearAdapter);
        dialogBuilder.setView (view);

        return dialogBuilder.create();
    }

       @Override
    public void onCancel (DialogInterface dialogInterface) {

    }

 }
