/*
 * Dispatches popup-menu clicks by kind. Only kind 14 is handled, and there each menu item id leads
 * to one action on the PartNavigation passed as owner: opening the rename or delete dialog,
 * swapping the part with a neighbour, opening the unit editor, or adding the settings screen as a
 * fragment. Returning true marks the click as consumed, while unknown kinds and unknown item ids
 * return false and are reported as not handled.
 */
package k;

import android.view.MenuItem;
import android.widget.PopupMenu;
import androidx.fragment.app.BackStackRecord;

/**
 * Merged class of the app: popup-menu item listeners; kind picks the menu.
 */
public final class DailyPartMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final int kind;
    public final Object owner;

    public DailyPartMenuListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 14: {
                // Daily table item title menu (parts_title_menu_daily); owner is the item's PartNavigation.
                partview.PartNavigation nav = (partview.PartNavigation) owner;
                int id = item.getItemId();
                if (id == app.yut.bloodtestbook.R.id.rename_item_daily) {
                    android.os.Bundle args = new android.os.Bundle();
                    // The rename dialog gets only the part name under PARTS, not the full part
                    // bundle.
                    args.putString("PARTS", nav.parts);
                    app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu.Dialog_memu_edit_item_name_self3 rename = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu.Dialog_memu_edit_item_name_self3();
                    rename.setArguments(args);
                    rename.show(nav.activity.getSupportFragmentManager(), "part");
                } else if (id == app.yut.bloodtestbook.R.id.move_left_daily) {
                    nav.swapWithPrevious();
                } else if (id == app.yut.bloodtestbook.R.id.move_right_daily) {
                    nav.swapWithNext();
                } else if (id == app.yut.bloodtestbook.R.id.unit_daily) {
                    nav.openEditDialog();
                } else if (id == app.yut.bloodtestbook.R.id.settings_daily) {
                    // Settings is not a dialog: it is added to the dialog_fragment container with
                    // an open transition and put on the back stack, so Back removes it again.
                    BackStackRecord transaction = new BackStackRecord(nav.activity.getSupportFragmentManager());
                    transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                    app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu.Setting_item_full_screen_self3 settings = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu.Setting_item_full_screen_self3();
                    settings.setArguments(nav.currentPart);
                    transaction.doAddOp(app.yut.bloodtestbook.R.id.dialog_fragment, settings, null, 1);
                    transaction.addToBackStack();
                    transaction.commitInternal(false);
                } else if (id == app.yut.bloodtestbook.R.id.delete_item_daily) {
                    app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu.Dialog_menu_delete_item_self3 delete = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu.Dialog_menu_delete_item_self3();
                    // The delete dialog receives both the list of all part bundles and the current
                    // part's bundle as its arguments.
                    delete.items = nav.partBundles;
                    delete.setArguments(nav.currentPart);
                    delete.show(nav.activity.getSupportFragmentManager(), "delete_item");
                } else {
                    return false;
                }
                return true;
            }

            default:
                return false;
        }
    }
}
