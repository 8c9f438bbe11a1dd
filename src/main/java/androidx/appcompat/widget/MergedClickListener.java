/*
 * Routes view clicks by kind, using two untyped objects, a and b, that each kind casts in its own
 * way. Kind 3 moves from the category dialog to the part dialog. Kinds 4 and 5 open a part menu
 * through a new PartNavigation, in mode 0 for a PartView or mode 1 for a daily holder. Kind 6
 * builds the whole-term item menu inline. Kind 8 acts on a model-change row by comparing its label
 * with string resources. Unknown kinds ignore the click.
 */
package androidx.appcompat.widget;

import android.view.View;
import androidx.fragment.app.BackStackRecord;

/**
 * Merged class of the app: click listeners; kind picks the job.
 */
public final class MergedClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * The casts of a and b depend on kind, so a mismatched pair throws ClassCastException when
     * clicked.
     */
    public final Object a;
    public final Object b;

    public MergedClickListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3: {
                // A category row of Dialog_1_select: on to the part step, with the part of the
                // opener (PARTS) filled in.
                app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu.Dialog_1_select owner =
                        (app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu.Dialog_1_select) a;
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("CATEGORY", (String) b);
                // The opener's PARTS argument becomes PART for the next step. Missing arguments or
                // a missing key both give "".
                bundle.putString("PART", owner.getArguments() != null ? owner.getArguments().getString("PARTS", "") : "");
                app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu.Dialog_2_part next =
                        new app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu.Dialog_2_part();
                next.setArguments(bundle);
                // The next step is shown before the owner is dismissed, through the owner's parent
                // fragment manager.
                next.show(owner.getParentFragmentManager(), "part");
                owner.dismissInternal(false, false);
                break;
            }

            case 4: {
                partview.PartView pv = (partview.PartView) a;
                // Each click builds a fresh PartNavigation from the PartView's index, activity,
                // count, list and database, anchored at TextView b.
                new partview.PartNavigation(pv.partIndex, pv.activity, pv.partCount, pv.partList, pv.database, 0)
                        .showPartMenu((android.widget.TextView) b);
                break;
            }

            case 5: {
                // Daily table item title: its menu (PartNavigation, daily mode 1).
                daily.PartItemHolder holder = (daily.PartItemHolder) a;
                new partview.PartNavigation(holder.index, holder.activity, holder.partCount, holder.partList, holder.database, 1)
                        .showPartMenu((android.widget.TextView) b);
                break;
            }

            case 6: {
                // 全期間の項目名メニュー: a is the item's PartItemState, b the title button.
                final app.bloodtest.dialogs.PartItemState state = (app.bloodtest.dialogs.PartItemState) a;
                PopupMenu popup = new PopupMenu(state.activity, (View) b);
                // Inflates the monthly title menu into the popup's own menu before the listener is
                // attached.
                popup.getMenuInflater().inflate(app.yut.bloodtestbook.R.menu.parts_title_menu_monthly, popup.mMenu);
                popup.mMenuItemClickListener = item -> {
                    // The part Bundle is looked up when an item is picked, so it uses the state's
                    // index at that moment.
                    android.os.Bundle part = (android.os.Bundle) state.bundles.get(state.index);
                    int id = item.getItemId();
                    if (id == app.yut.bloodtestbook.R.id.item_settings) {
                        // 全画面の設定は他の全画面ダイアログと同じく dialog_fragment に置く
                        BackStackRecord transaction = new BackStackRecord(state.activity.getSupportFragmentManager());
                        transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                        androidx.fragment.app.Fragment settings = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Setting_item_full_screen_monthly();
                        settings.setArguments(part);
                        transaction.doAddOp(app.yut.bloodtestbook.R.id.dialog_fragment, settings, null, 1);
                        transaction.addToBackStack();
                        transaction.commitInternal(false);
                        // Settings returns here, so it skips the floating-dialog code below. Its
                        // back stack entry lets Back close it.
                        return true;
                    }
                    androidx.fragment.app.DialogFragment dialog;
                    // Rename and delete are floating dialogs given the part Bundle with tag
                    // "part"; other ids are not consumed.
                    if (id == app.yut.bloodtestbook.R.id.edit_item_name) {
                        dialog = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_menu.Dialog_memu_edit_item_name_self3();
                    } else if (id == app.yut.bloodtestbook.R.id.delete_item) {
                        dialog = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_menu.Dialog_menu_delete_item_self3();
                    } else {
                        return false;
                    }
                    dialog.setArguments(part);
                    dialog.show(state.activity.getSupportFragmentManager(), "part");
                    return true;
                };
                popup.show();
                break;
            }

            case 8: {
                // A row of the model-change list: a = the list dialog, b = the row's label.
                app.yut.bloodtestbook.model_change.Scroling_ModelChange_1_dialog_select select =
                        (app.yut.bloodtestbook.model_change.Scroling_ModelChange_1_dialog_select) a;
                android.content.Context context = select.getContext();
                // The label must equal the localized string exactly. For example, the make_file
                // row opens the decision dialog with STORAGE set to "EXTERNAL_STORAGE".
                if (b.equals(context.getString(app.yut.bloodtestbook.R.string.make_file))) {
                    android.os.Bundle args = new android.os.Bundle();
                    args.putString("STORAGE", "EXTERNAL_STORAGE");
                    app.yut.bloodtestbook.model_change.Scroling_ModelChange_3_dialog_dicision dicision =
                            new app.yut.bloodtestbook.model_change.Scroling_ModelChange_3_dialog_dicision();
                    dicision.setArguments(args);
                    dicision.show(select.getParentFragmentManager(), "dicision");
                } else if (b.equals(context.getString(app.yut.bloodtestbook.R.string.data_copy))) {
                    // data_copy launches the file-select activity.
                    select.startActivity(new android.content.Intent(context,
                            app.yut.bloodtestbook.model_change.Scroling_ModelChange_Restore_R2_1_Activity_FileSelect.class));
                } else if (b.equals(context.getString(app.yut.bloodtestbook.R.string.procedure))) {
                    // procedure shows an alert whose only button is OK, with no action.
                    new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(app.yut.bloodtestbook.R.string.procedure)
                            .setMessage(app.yut.bloodtestbook.R.string.procedure_message).setPositiveButton("OK", null).show();
                }
                // The list dialog closes after any row, even a label that matches none of the
                // three strings.
                select.dismissInternal(false, false);
                break;
            }

            default:
                break;
        }
    }
}
