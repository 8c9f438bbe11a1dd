/*
 * Opens full-screen dialogs for one part shown by PartView, chosen by a fixed mode: mode 0 adds
 * the part description screen and any other mode adds the record-entry screen. Both screens are
 * added into R.id.dialog_fragment of the part's activity and get the part's Bundle as arguments.
 * Both also go on the back stack, so back closes them. PartView attaches mode 0 to the part title
 * and mode 1 to its add-record button.
 */
package partview;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Dialog_item_description;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record.Dialog_add_record_1_date_full_screen;

import androidx.transition.TransitionSet;
import androidx.transition.Slide;

public final class PartClickListener implements View.OnClickListener {

    /**
     * Only 0 is told apart, so every other value opens the add-record screen.
     */
    public final int mode;
    public final PartView partFragment;

    public PartClickListener(PartView partFragment, int mode) {

        this.mode = mode;
        this.partFragment = partFragment;

    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0 : {


                TransitionSet transition = new TransitionSet();
                transition.addTransition(new Slide(Gravity.BOTTOM));
                FragmentManager fragmentManager = partFragment.activity.getSupportFragmentManager();

                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                // Same effect as calling setTransition with TRANSIT_FRAGMENT_OPEN on a public
                // transaction.
                transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;

                Dialog_item_description descriptionDialog = new Dialog_item_description();
                descriptionDialog.setEnterTransition(transition);
                // The dialog gets the Bundle PartView was built from, the entry at partIndex in
                // its part list. It therefore sees the keys PartView reads, such as PARTS,
                // description, valueMax and valueMin.
                descriptionDialog.setArguments(partFragment.partBundle);
                transaction.doAddOp(R.id.dialog_fragment, descriptionDialog, null, 1);
                transaction.addToBackStack();
                transaction.commitInternal(false);
                break;
            }
            default:
            {
                TransitionSet transition = new TransitionSet();
                // The add-record screen slides in from the right, where the description dialog
                // comes in from the bottom.
                transition.addTransition(new Slide(Gravity.RIGHT));
                FragmentManager fragmentManager = partFragment.activity.getSupportFragmentManager();

                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;

                Dialog_add_record_1_date_full_screen addRecordDialog = new Dialog_add_record_1_date_full_screen();
                addRecordDialog.setEnterTransition(transition);
                addRecordDialog.setArguments(partFragment.partBundle);
                transaction.doAddOp(R.id.dialog_fragment, addRecordDialog, null, 1);
                transaction.addToBackStack();
                transaction.commitInternal(false);
                break;

            }
        }
    }
}
