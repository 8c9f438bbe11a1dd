/*
 * Navigates between table parts held as bundles, each with a PartSortOrder and a PARTS string, for
 * one selected part and its two neighbours. The constructor reads those strings from the list
 * once, so later calls reflect the list as it was at construction. Mode 0 works with the item-list
 * table fragment, its edit dialog and its menu; any other mode uses the daily table's, and every
 * method switches on it. The swap methods write the exchanged orders through the database and then
 * reload the table fragment found by its tag.
 */
package partview;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.MergedPartMenuListener;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu.Dialog_menu_edit_2_unit_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu.Dialog_edit_unit_full_screen_daily;

import java.util.List;

import androidx.appcompat.view.SupportMenuInflater;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.transition.Slide;
import androidx.transition.TransitionSet;
import k.DailyPartMenuListener;

public final class PartNavigation {
    public final MemoDatabase dataSource;
    public final MainActivity activity;
    public String nextParts, previousSortOrder, previousParts, nextSortOrder;
    /**
     * sortOrder must parse as an integer for showPartMenu; a null or non-numeric value throws
     * NumberFormatException there.
     */
    public final String sortOrder, parts;
    public int partCount;
    public final List partBundles;
    public final Bundle currentPart;
    /**
     * Selects the table: 0 for the item list, any other value for the daily table.
     */
    public final int mode;

    /**
     * partIndex must be a valid index into the list, or get throws. At index 0 the previous fields
     * stay null, and at the last index the next fields stay null. partCount is the number of parts;
     * it is later compared with sortOrder to find the last part.
     */
    public PartNavigation(int partIndex, MainActivity mainActivity, int partCount, List<Bundle> partBundles, MemoDatabase dataSource, int mode) {
        this.mode = mode;
        // Both branches do the same work, so a change to one must be copied to the other.
        switch (mode) {
            case 0: //for Table_1_ItemList_and_records
                Bundle partBundle;
                this.partCount = 0;
                if (partIndex != 0) { //partIndexが0ではないとき（１以上パートが左に存在しているとき）の処理
                    partBundle = partBundles.get(partIndex - 1);//partIndexの左となるBundleを取得
                    this.previousSortOrder = partBundle.getString("PartSortOrder");
                    this.previousParts = partBundle.getString("PARTS");
                }
                partBundle = partBundles.get(partIndex); //partIndexのBundleを取得
                this.currentPart = partBundle;
                this.sortOrder = partBundle.getString("PartSortOrder");
                this.parts = partBundle.getString("PARTS");
                // Example: with three bundles and partIndex 2, size - 1 is 2, so this is skipped;
                // with partIndex 1 the bundle at index 2 supplies the next fields.
                if (partIndex != partBundles.size() - 1) { //partIndeｘが最終Bundleより左のとき
                    partBundle = partBundles.get(partIndex + 1);
                    this.nextSortOrder = partBundle.getString("PartSortOrder");
                    this.nextParts = partBundle.getString("PARTS");
                }
                this.activity = mainActivity;
                this.partCount = partCount;
                this.partBundles = partBundles;
                this.dataSource = dataSource;

                for (Bundle partBundleTmp : partBundles) {
                    String PartTitle = partBundleTmp.getString("PartSortOrder");
                    String PartListTmp = partBundleTmp.getString("PARTS");
                }
                break;
            default:
                this.partCount = 0;
                if (partIndex != 0) { //partIndexが0ではないとき（１以上パートが左に存在しているとき）の処理
                    partBundle = partBundles.get(partIndex - 1);//partIndexの左となるBundleを取得
                    this.previousSortOrder = partBundle.getString("PartSortOrder"); //-1が左にある左パートのtitleNum
                    this.previousParts = partBundle.getString("PARTS"); // 左パートのPARTSString
                }
                partBundle = partBundles.get(partIndex); //partIndexのBundleを取得
                this.currentPart = partBundle;
                this.sortOrder = partBundle.getString("PartSortOrder");
                this.parts = partBundle.getString("PARTS");
                if (partIndex != partBundles.size() - 1) { //partIndeｘが最終Bundleより左のとき
                    partBundle = partBundles.get(partIndex + 1);
                    this.nextSortOrder = partBundle.getString("PartSortOrder");
                    this.nextParts = partBundle.getString("PARTS");
                }
                this.activity = mainActivity;
                this.partCount = partCount;
                this.partBundles = partBundles;
                this.dataSource = dataSource;

                for (Bundle partBundleTmp:  partBundles) {
                    String PartTitle  = partBundleTmp.getString("PartSortOrder");
                    String PartListTmp = partBundleTmp.getString("PARTS");//tableの名前
                }
                break;
        }
    }

    /**
     * Adds the mode's edit dialog fragment to the dialog_fragment container, sliding in from the
     * bottom, with the current part's bundle as its arguments.
     */
    public final void openEditDialog() {
        switch (mode) {
            case 0:
                TransitionSet transition = new TransitionSet();
                transition.addTransition(new Slide(Gravity.BOTTOM));
                FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                Fragment dialog = new Dialog_menu_edit_2_unit_full_screen();
                dialog.setEnterTransition(transition);
                dialog.setArguments(currentPart);
                // Opcode 1 adds the fragment; the null tag means it cannot later be found by tag.
                transaction.doAddOp(R.id.dialog_fragment, dialog, null, 1);
                // Recording the transaction on the back stack lets popping the stack remove the
                // dialog again.
                transaction.addToBackStack();
                // Passing false means state loss is not allowed, so committing after the activity
                // has saved its state throws IllegalStateException.
                transaction.commitInternal(false);
                break;
            default:
                // Same steps as mode 0, but adds the daily edit dialog fragment.
                TransitionSet transitionDaily = new TransitionSet();
                transitionDaily.addTransition(new Slide(Gravity.BOTTOM));
                FragmentManager fragmentManagerDaily = this.activity.getSupportFragmentManager();
                BackStackRecord transactionDaily = new BackStackRecord(fragmentManagerDaily);
                transactionDaily.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                Fragment dialogDaily = new Dialog_edit_unit_full_screen_daily();
                dialogDaily.setEnterTransition(transitionDaily);
                dialogDaily.setArguments(currentPart);
                transactionDaily.doAddOp(R.id.dialog_fragment, dialogDaily, null, 1);
                transactionDaily.addToBackStack();
                transactionDaily.commitInternal(false);
                break;
        }
    }

    /**
     * Pops up the mode's part title menu anchored to the given title view and hides the move items
     * that would push this part past either end.
     */
    public final void showPartMenu(TextView titleView) {
        switch (mode) {
            case 0: // for Table_1_ItemList_and_records
                PopupMenu popup = new PopupMenu(activity, titleView);
                SupportMenuInflater menuInflater = popup.getMenuInflater();
                MenuBuilder menu = popup.mMenu;
                menuInflater.inflate(R.menu.parts_title_menu, menu);
                popup.show();

                // The click listener is given this object, so it acts on the fields captured at
                // construction.
                popup.mMenuItemClickListener = new MergedPartMenuListener(17,this);
                // Example: with partCount 3, sortOrder "1" hides item 1, "3" hides item 2, and "2"
                // keeps both; a single part with sortOrder "1" and partCount 1 hides both.
                if (Integer.parseInt(sortOrder) == 1 ) { // 左端のtitleの時、左への移動が出来ないようにするコード
                    menu.getItem(1).setVisible(false);
                }
                // The rightmost part has sortOrder equal to partCount, so item 2 is hidden for it.
                if (Integer.parseInt(sortOrder) == partCount ) {
                    menu.getItem(2).setVisible(false);
                }
                break;
            default: //for Table_1_top_daily_r2
                PopupMenu popupDaily = new PopupMenu(activity, titleView);
                SupportMenuInflater menuInflaterDaily = popupDaily.getMenuInflater();
                MenuBuilder menuDaily = popupDaily.mMenu;
                menuInflaterDaily.inflate(R.menu.parts_title_menu_daily, menuDaily);
                popupDaily.show();

                // The daily menu uses its own listener type, likewise given this object.
                popupDaily.mMenuItemClickListener = new DailyPartMenuListener(14,this);
                if (Integer.parseInt(sortOrder) == 1 ) { // 左端のtitleの時、左への移動が出来ないようにするコード
                    menuDaily.getItem(1).setVisible(false);
                }
                // Same end checks as mode 0, applied to the daily menu's items.
                if (Integer.parseInt(sortOrder) == partCount ) {
                    menuDaily.getItem(2).setVisible(false);
                }
                break;
        }
    }

    /**
     * Exchanges sort orders with the left neighbour in the database, then reloads the table. Call
     * only when this part is not the first, since previousParts and previousSortOrder are null
     * there. The table fragment must be attached under its tag, or the lookup returns null and the
     * reload call throws NullPointerException.
     */
    public final void swapWithPrevious() {
        switch (mode) {
            case 0: // for Table_1_ItemList_and_records
                // Both calls use orders read at construction, so the first write does not change
                // the arguments of the second. Example: orders "1" and "2" give (previousParts,
                // "1", "2") then (parts, "2", "1").
                dataSource.updateItemPart(previousParts, previousSortOrder, sortOrder);
                dataSource.updateItemPart(parts, sortOrder, previousSortOrder);
                ((Table_1_ItemList_and_records) this.activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records")).loadItemList();
                break;
            default: // for Table_1_top_daily_r2
                // Same two writes as mode 0; only the refreshed table differs.
                dataSource.updateItemPart(previousParts, previousSortOrder, sortOrder);
                dataSource.updateItemPart(parts, sortOrder, previousSortOrder);
                ((Table_1_top_daily_r2) this.activity.getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2")).refreshView();
                break;
        }
    }

    /**
     * Swaps sort orders with the right neighbour, then reloads the table. Call this only when this
     * part is not the last, since nextParts and nextSortOrder are null there. The fragment tag
     * must resolve, as in swapWithPrevious.
     */
    public final void swapWithNext() {
        switch (mode) {
            case 0: // for Table_1_ItemList_and_records
                // Example: orders "2" and "3" give (nextParts, "3", "2") then (parts, "2", "3").
                dataSource.updateItemPart(nextParts, nextSortOrder, sortOrder);
                dataSource.updateItemPart(parts, sortOrder, nextSortOrder);
                ((Table_1_ItemList_and_records) this.activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records")).loadItemList();
                break;
            default: // for Table_1_top_daily_r2
                // Same two writes as mode 0; only the refreshed table differs.
                dataSource.updateItemPart(nextParts, nextSortOrder, sortOrder);
                dataSource.updateItemPart(parts, sortOrder, nextSortOrder);
                ((Table_1_top_daily_r2) this.activity.getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2")).refreshView();
                break;
        }
    }
}
