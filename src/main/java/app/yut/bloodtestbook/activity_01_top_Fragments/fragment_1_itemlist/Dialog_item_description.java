/*
 * Shows the details of one measurement item in a dialog with no title bar. onCreateView inflates
 * the layout, then onViewCreated reads the item's name, unit, reference range and description from
 * the arguments Bundle and fills the text views. The keys it reads are the same ones the item list
 * puts into each item Bundle.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.MergedButtonListener;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

// 項目の説明ダイアログ

public class Dialog_item_description extends DialogFragment {

    public View rootView;
    public Bundle args;

    public String parts;
    public String unit;
    public String description;
    public String maxValue;
    public String minValue;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.dialog_description,container,false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Arguments must be set before the dialog is shown; each missing string key falls back to
        // an empty string.
        args = getArguments();

        parts = args.getString("PARTS","");
        unit = args.getString("unit","");
        description = args.getString("description","");
        maxValue = args.getString("valueMax","");
        minValue = args.getString("valueMin","");

        args.getInt("DB_No");

        // The unit view gets two lines: unit "mg/dL", min "70" and max "110" give "[単位] mg/dL" and
        // "[基準値] 70~110", and with no range the second line is just "[基準値] ~".
        rootView = view;


        ((TextView)rootView.findViewById(R.id.name)).setText(parts);

        ((TextView)rootView.findViewById(R.id.unit)).setText(
        " \n[単位] "+unit+" \n[基準値] "+ minValue +"~"+ maxValue);

        ((TextView)rootView.findViewById(R.id.description)).setText(description);

        Button button = rootView.findViewById(R.id.button_cancel);

        button.setOnClickListener(new MergedButtonListener(6,this)); // cancel
    }
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The title feature is requested on the new dialog before its content is set, as Android
        // requires.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // タイトル非表示
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }
}
