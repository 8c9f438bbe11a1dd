/*
 * Click handler for the top of the daily table that dispatches on the action code given at
 * construction. Code 0 opens the add-record item picker, and codes 1 and 2 call the table's
 * moveToNext and moveToPrevious. Any other code opens a year picker seeded with the table's
 * dateList. Both dialogs are shown through the table's parent fragment manager.
 */
package daily;

import android.view.View;

import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record.Dialog_add_record_1_select_item;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_select_day.Dialog_1_select_Year;

public final class TopDailyClickListener implements View.OnClickListener {
    public final int action;

    public final Table_1_top_daily_r2 table;

    public TopDailyClickListener(Table_1_top_daily_r2 table, int action) {
        this.action = action;
        this.table = table;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Table_1_top_daily_r2 table = this.table;
        switch (action) {
            case 0:
                // The select_item tag identifies this dialog within the parent fragment manager.
                new Dialog_add_record_1_select_item().show(this.table.getParentFragmentManager(), "select_item");

                return;
            case 1: {
                table.moveToNext();

                return;
            }
            case 2: {
                table.moveToPrevious();

                return;
            }
            default:
                new Dialog_1_select_Year(table.dateList).show(table.getParentFragmentManager(), "select_year");

                return;
        }
    }
}
