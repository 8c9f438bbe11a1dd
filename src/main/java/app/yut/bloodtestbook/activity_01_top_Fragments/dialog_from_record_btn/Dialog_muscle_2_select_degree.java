/*
 * Handles the second step of the strength-training entry flow: a single-choice list of seven
 * effort levels whose choice is added to the shared argument bundle. The same onClick receives
 * both list taps, where which is the item index 0 to 6, and button presses, where which is a
 * negative BUTTON_* constant. Taps therefore only record the choice, while OK forwards the bundle
 * to Dialog_muscle_3_dicision.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_record_btn;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AlertDialog;

public class Dialog_muscle_2_select_degree extends DialogFragment implements DialogInterface.OnClickListener{
    public AlertDialog.Builder builder;
    public Bundle args;
    /**
     * Index into degreeLabels; also the item preselected when the list opens.
     */
    public int selected_degree;

    /**
     * Array order defines the MUSCLE_DEGREE number that is later stored with each record, so
     * reordering changes what saved numbers mean.
     */
    public final String[] degreeLabels = { "0.非常に楽","1.楽","2.やや楽","3.ややきつい","4.きつい","5.非常にきつい","6.オールアウト"};

    @Override @NonNull
    public Dialog onCreateDialog(Bundle bundle) {

        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();

        builder = new AlertDialog.Builder(getActivity());

        args = getArguments();
        if(args != null) {
            args.getString("ACTIVITY", "");
            // The stored index preselects an item, so it must stay within 0..6, the bounds of
            // degreeLabels.
            selected_degree = args.getInt("MUSCLE_DEGREE", 0);
            args.getInt("NO", -1);
            args.getBoolean("FLG_TABLE_CLICK", false);
            args.getString("UPDATE_COLUMN_NAME", "");
            args.getInt("PAGER_POSITION");
            args.getString("FRAGMENT_NAME");
        }
        builder.setTitle("追い込み度合");
        builder.setPositiveButton("OK", this);
        builder.setNegativeButton("キャンセル", this);

        builder.setSingleChoiceItems(degreeLabels, selected_degree, this);

        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog){}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.v("which", "which:"+which);
        // Item taps give which >= 0 and button presses give negative constants, so only list taps
        // reach this branch; tapping the fifth item, for example, stores 4 and 4.きつい.
        if(which >= 0){
            args.putInt("MUSCLE_DEGREE", which);
            args.putString("MUSCLE_DEGREE_STR", degreeLabels[which]);
            selected_degree = which;
        }
        // OK proceeds with the last tapped level. If nothing was tapped, it uses whatever
        // MUSCLE_DEGREE already held.
        if(which == DialogInterface.BUTTON_POSITIVE){
            Dialog_muscle_3_dicision dialog_muscle_3_dicision = new Dialog_muscle_3_dicision();
            dialog_muscle_3_dicision.setArguments(args);
            dialog_muscle_3_dicision.show(getActivity().getSupportFragmentManager(), "dicision");
        }else if ( which == DialogInterface.BUTTON_NEGATIVE ){
            // Cancel shows a short toast and starts no next dialog, which ends the flow.
            Toast.makeText(getActivity(), "Cancel", Toast.LENGTH_SHORT).show();
        }
    }
}
