/*
 * Handles clicks from the item-list fragment by opening one of two screens, chosen by a fixed
 * mode. Mode 0 shows the record-count dialog, and any other mode pushes the add-item screen onto
 * the activity's fragment back stack.
 */
package partview;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.Dialog_record_show_number;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_item.Dialog_add_item_1_full_screen;

import androidx.transition.TransitionSet;
import androidx.transition.Slide;

public final class ItemListClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Only 0 is told apart, so 1, 2 or -1 all open the add-item screen.
     */
    public final int mode;
    public final Table_1_ItemList_and_records listFragment;

    public ItemListClickListener(Table_1_ItemList_and_records listFragment,int mode) {
        this.mode = mode;
        this.listFragment = listFragment;
    }

    @Override
    public void onClick(View v){
        switch (mode) {
            case 0:
                // Shown through the list fragment's parent fragment manager, while the add-item
                // path uses the activity's manager. Both paths need the fragment attached, since
                // getActivity() is called.
                new Dialog_record_show_number(listFragment.getActivity()).show(
                        listFragment.getParentFragmentManager(), "Dialog_record_show_number");
                break;
            default:
            {

                // Every mode other than 0 lands here. It places the add-item screen into
                // R.id.dialog_fragment, sliding in from the bottom.
                TransitionSet transition = new TransitionSet();
                transition.addTransition(new Slide(Gravity.BOTTOM));
                FragmentManager fragmentManager = listFragment.getActivity().getSupportFragmentManager();

                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                // Marks the transaction as a fragment open, as
                // setTransition(TRANSIT_FRAGMENT_OPEN) would on a public transaction.
                transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;

                Dialog_add_item_1_full_screen addItemDialog = new Dialog_add_item_1_full_screen();
                addItemDialog.setEnterTransition(transition);
                transaction.doAddOp(R.id.dialog_fragment, addItemDialog, null, 1);
                // With this back stack entry, pressing back removes the add-item screen again.
                transaction.addToBackStack();
                transaction.commitInternal(false);
                break;
            }

        }
    }
}
