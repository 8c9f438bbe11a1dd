/*
 * Handles popup-menu picks, with kind choosing the job; only kind 17 reacts to clicks. For kind 17
 * the owner is a PartNavigation. Move up and move down swap the part with a neighbour, and unit
 * opens the navigation's edit dialog. Rename and delete open floating dialogs built from the
 * current part's Bundle. Description, standard value and setting are added as full-screen
 * fragments that slide in from the bottom. The one-argument constructor gives kind 18 a fresh
 * s5.a2_2 object in m.
 */
package androidx.appcompat.app;

import android.view.Gravity;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu.Dialog_itemlist_setting;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu.Dialog_menu_delete_item_all;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu.Dialog_menu_edit_1_item_name;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu.Dialog_menu_edit_3_description_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu.Dialog_menu_edit_4_standard_value;

import androidx.transition.Slide;
import androidx.transition.TransitionSet;
import partview.PartNavigation;

/**
 * Merged class of the app; kind picks the job. Kind 17: the item list's part menu
 * (R.menu.parts_title_menu) on a partview.PartNavigation. Kind 18: the ad request builder, m holds
 * its parameters.
 */
public final class MergedPartMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final int kind;
    /**
     * Always equal to kind; both constructors end up setting it.
     */
    public final int l;
    /**
     * Non-null only when the one-argument constructor is used with kind 18.
     */
    public Object m;
    public final Object owner;

    public MergedPartMenuListener(int kind, Object owner) {
        this.kind = kind;
        this.l = kind;
        this.owner = owner;
    }

    /**
     * Passes a null owner, so onMenuItemClick must not reach kind 17 on an object built this way.
     */
    public MergedPartMenuListener(int kind) {
        this(kind, null);
        switch (kind) {
            case 18:
                this.m = new s5.a2_2();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 17: {
                // The owner must be a PartNavigation, or the cast throws ClassCastException.
                PartNavigation nav = (PartNavigation) owner;
                int id = item.getItemId();
                DialogFragment dialog = null;
                if (id == R.id.part_move_up) {
                    nav.swapWithPrevious();
                } else if (id == R.id.part_move_down) {
                    nav.swapWithNext();
                } else if (id == R.id.part_unit) {
                    nav.openEditDialog();
                } else if (id == R.id.part_rename) {
                    dialog = new Dialog_menu_edit_1_item_name();
                    dialog.setArguments(nav.currentPart);
                    dialog.show(nav.activity.getSupportFragmentManager(), "part");
                } else if (id == R.id.part_delete) {
                    // The delete dialog gets the list of all part Bundles as well as the current
                    // part's Bundle as arguments.
                    Dialog_menu_delete_item_all delete =
                            new Dialog_menu_delete_item_all();
                    delete.items = nav.partBundles;
                    delete.setArguments(nav.currentPart);
                    delete.show(nav.activity.getSupportFragmentManager(), "delete_item");
                } else {
                    if (id == R.id.part_description) {
                        dialog = new Dialog_menu_edit_3_description_full_screen();
                    } else if (id == R.id.part_standard_value) {
                        dialog = new Dialog_menu_edit_4_standard_value();
                    } else if (id == R.id.part_setting) {
                        dialog = new Dialog_itemlist_setting();
                    } else {
                        // Returns before any fragment work, so an unknown id is reported as not
                        // handled.
                        return false;
                    }
                    // The three full-screen screens share this setup: a bottom slide as the enter
                    // transition and the current part's Bundle as arguments.
                    TransitionSet transition = new TransitionSet();
                    transition.addTransition(new Slide(Gravity.BOTTOM));
                    dialog.setEnterTransition(transition);
                    dialog.setArguments(nav.currentPart);
                    // Adds the dialog as an ordinary untagged fragment in R.id.dialog_fragment and
                    // puts the transaction on the back stack, so Back removes it.
                    BackStackRecord ft = new BackStackRecord(nav.activity.getSupportFragmentManager());
                    ft.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                    ft.doAddOp(R.id.dialog_fragment, dialog, null, 1);
                    ft.addToBackStack();
                    // Commits without allowing state loss.
                    ft.commitInternal(false);
                }
                // Every handled id is reported as consumed, including the swaps, which open no
                // dialog.
                return true;
            }
            default:
                // Kind 18 and every other kind consume no menu clicks.
                return false;
        }
    }
}
