/*
 * Serves two unrelated jobs, chosen by kind. The one-argument constructor with kind 19 builds the
 * default item set. It turns ten rows of five strings into Bundles keyed itemName, unit,
 * description, valueMax and valueMin, stored in m_3, with the names in the same order in n. For
 * kinds 20, 21 and 24, the three-argument constructor puts the item's owner object in m_3 and the
 * record Bundle in n. Their menu picks then open date or time edit dialogs, a delete confirmation,
 * or the value editor for that record, each using the Bundle as arguments.
 */
package androidx.appcompat.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.ArrayList;

/**
 * Merged class of the app; kind picks the job. Kinds 20, 21, 24: record popup-menu listeners.
 * Kind 19: the default blood-test items a new database
 * starts with (m_3 a list of Bundles itemName/unit/description/valueMax/valueMin, n their names in
 * order).
 */
public final class MergedRecordMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final int kind;
    /**
     * Kind 19: the ArrayList of default-item Bundles. Kinds 20, 21 and 24: the PartView,
     * daily.PartItemHolder or PartItemState of the record's item.
     */
    public Object m_3;
    /**
     * Kind 19: a String array whose entry i is the itemName of list entry i. Click kinds: the
     * record Bundle.
     */
    public Object n;

    public MergedRecordMenuListener(Object m_3, Object n, int kind) {
        this.kind = kind;
        this.m_3 = m_3;
        this.n = n;
    }

    /**
     * Only kind 19 fills m_3 and n here; for any other kind both stay null.
     */
    public MergedRecordMenuListener(int kind) {
        this.kind = kind;
        if (kind == 19) {
            // Columns are name, unit, description, max and min. For example, row 0 stores "109"
            // under valueMax and "70" under valueMin, kept as strings.
            String[][] items = {
                    {"血糖値(空腹時)", "mg/dL", "空腹時の血液中のブドウ糖の量", "109", "70"},
                    {"HbA1c", "%", "過去1から2か月の平均的な血糖の状態", "5.9", "4.6"},
                    {"総コレステロール", "mg/dL", "血液中のコレステロールの総量", "219", "130"},
                    {"LDLコレステロール", "mg/dL", "動脈硬化の原因となる悪玉コレステロール", "139", "60"},
                    {"HDLコレステロール", "mg/dL", "余分なコレステロールを回収する善玉コレステロール", "96", "40"},
                    {"中性脂肪", "mg/dL", "エネルギー源として蓄えられる脂肪", "149", "30"},
                    {"AST(GOT)", "U/L", "肝臓や心筋の細胞に多い酵素", "30", "10"},
                    {"ALT(GPT)", "U/L", "主に肝臓の細胞に多い酵素", "30", "6"},
                    {"γ-GTP", "U/L", "肝臓や胆道の状態を表す酵素", "50", "0"},
                    {"クレアチニン", "mg/dL", "腎臓の働きを表す老廃物", "1.07", "0.46"},
            };
            ArrayList<Bundle> list = new ArrayList<>();
            String[] names = new String[items.length];
            // One index fills both outputs, which keeps names[i] equal to the itemName of
            // list.get(i).
            for (int i = 0; i < items.length; i++) {
                Bundle b = new Bundle();
                b.putString("itemName", items[i][0]);
                b.putString("unit", items[i][1]);
                b.putString("description", items[i][2]);
                b.putString("valueMax", items[i][3]);
                b.putString("valueMin", items[i][4]);
                list.add(b);
                names[i] = items[i][0];
            }
            m_3 = list;
            n = names;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 20: {
                partview.PartView part = (partview.PartView) m_3;
                Bundle record = (Bundle) n;
                int id = item.getItemId();
                if (id == app.yut.bloodtestbook.R.id.edit_date || id == app.yut.bloodtestbook.R.id.edit_value) {
                    // Date and value share RecordClickListener, with mode 0 for the date and 1 for
                    // the value. It is called directly with a null view, because no view was
                    // clicked.
                    new partview.RecordClickListener(part, record, id == app.yut.bloodtestbook.R.id.edit_date ? 0 : 1).onClick(null);
                } else if (id == app.yut.bloodtestbook.R.id.delete_record) {
                    androidx.fragment.app.DialogFragment delete =
                            new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu.Dialog_menu_delete_one_record();
                    delete.setArguments(record);
                    // The delete confirmation gets the record Bundle and is shown on the
                    // activity's fragment manager.
                    delete.show(part.activity.getSupportFragmentManager(), "delete_record");
                }
                // Kind 20 returns true for any id, while kinds 21 and 24 return false for ids they
                // do not know.
                return true;
            }

            case 21: {
                // Daily table record menu: m_3 the item's daily.PartItemHolder, n the record.
                daily.PartItemHolder holder = (daily.PartItemHolder) m_3;
                Bundle record = (Bundle) n;
                int id = item.getItemId();
                androidx.fragment.app.DialogFragment dialog;
                if (id == app.yut.bloodtestbook.R.id.edit_date) {
                    dialog = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_edit.Dialog_edit_record_1_date();
                } else if (id == app.yut.bloodtestbook.R.id.edit_time) {
                    dialog = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_edit.Dialog_edit_record_2_Time();
                } else if (id == app.yut.bloodtestbook.R.id.delete_record) {
                    dialog = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu.Dialog_menu_delete_record_self2();
                } else if (id == app.yut.bloodtestbook.R.id.edit_value) {
                    // The value edit runs the daily RecordEditClickListener with mode 0 and
                    // returns before the shared dialog setup below.
                    new daily.RecordEditClickListener(holder, record, 0).onClick(null);
                    return true;
                } else {
                    return false;
                }
                // Date, time and delete all get the same record Bundle and the tag "record_menu".
                dialog.setArguments(record);
                dialog.show(holder.activity.getSupportFragmentManager(), "record_menu");
                return true;
            }

            case 24: {
                // 全期間の記録メニュー: m_3 is the item's PartItemState, n the record Bundle.
                androidx.fragment.app.DialogFragment dialog;
                int id = item.getItemId();
                if (id == app.yut.bloodtestbook.R.id.edit_date) {
                    // Same menu ids as kind 21, but opening the whole-term screen's dialog
                    // classes.
                    dialog = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_edit.Dialog_edit_record_1_date();
                } else if (id == app.yut.bloodtestbook.R.id.edit_time) {
                    dialog = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_edit.Dialog_edit_record_2_Time();
                } else if (id == app.yut.bloodtestbook.R.id.delete_record) {
                    dialog = new app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_menu.Dialog_menu_delete_record_self2();
                } else if (id == app.yut.bloodtestbook.R.id.edit_value) {
                    // The value edit uses the app.bloodtest.dialogs RecordEditClickListener with
                    // mode 1 and skips the shared setup.
                    new app.bloodtest.dialogs.RecordEditClickListener((app.bloodtest.dialogs.PartItemState) m_3, (Bundle) n, 1).onClick(null);
                    return true;
                } else {
                    return false;
                }
                dialog.setArguments((Bundle) n);
                dialog.show(((app.bloodtest.dialogs.PartItemState) m_3).activity.getSupportFragmentManager(), "record_menu");
                return true;
            }

            default:
                // Kind 19 and unknown kinds handle no menu clicks.
                return false;
        }
    }
}
