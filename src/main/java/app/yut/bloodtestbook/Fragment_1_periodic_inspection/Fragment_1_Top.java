/*
 * Builds the periodic-inspection top screen. It shows the saved record count on a button and adds
 * one part fragment for each training-part name stored for the current user. The user id and the
 * record count come from default shared preferences, and the part names come from MemoDatabase.
 * Each part fragment is added through the parent fragment manager, not this fragment's child
 * manager, into the parts list container.
 */
package app.yut.bloodtestbook.Fragment_1_periodic_inspection;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.MergedButtonListener;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import app.memo.MemoDatabase;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.TrainingMenuItemFragmentOnPart;

public class Fragment_1_Top extends Fragment {
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_1_periodic_inspection,
                container,
                false);

        //表示件数選択ボタン
        Button recordShowNumber = rootView.findViewById(R.id.record_show_number);
        {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editor = prefs.edit();

            // Defaults to 3 when RECORD_SHOW_NUMBER has never been saved, so the button reads
            // [記録の表示数:3].
            int shownCount = prefs.getInt("RECORD_SHOW_NUMBER", 3);
            recordShowNumber.setText("[記録の表示数:" + shownCount + "]");
            recordShowNumber.setOnClickListener(new MergedButtonListener(5,this));
        }

        {
            final LinearLayoutCompat trainingMenuPartsList = rootView.findViewById(R.id.training_menu_parts_list);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editor = prefs.edit();
            // Falls back to user id 0 when no ID has been stored.
            int userId = prefs.getInt("ID", 0);
            // One part fragment (title row with its "+") per training part of this user.
            for (Object part : new MemoDatabase(getActivity()).getPartNames(userId)) {
                Bundle args = new Bundle();
                args.putString("PARTS", (String) part);
                TrainingMenuItemFragmentOnPart partFragment = new TrainingMenuItemFragmentOnPart();
                partFragment.setArguments(args);
                // Each fragment is tagged PART_ followed by its name, so two parts with the same
                // name get the same tag. Each part is added in its own transaction, one commit per
                // name.
                getParentFragmentManager().beginTransaction().add(R.id.training_menu_parts_list, partFragment, "PART_" + part).commitInternal(false);
            }
        }

        return rootView;
    }
}
