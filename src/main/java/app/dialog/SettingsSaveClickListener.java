/*
 * Handles the two buttons of the item settings dialog, with the role fixed by mode. Saving copies
 * the unit text into the dialog, then writes five display flags, the unit and the date and time
 * formats to one T_FOOD_MEMO row in a single UPDATE, closes the helper, refreshes the daily table
 * fragment, hides the keyboard and dismisses. Every other mode only hides the keyboard and
 * dismisses.
 */
package app.dialog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu.Setting_item_full_screen_self3;

public final class SettingsSaveClickListener implements View.OnClickListener {

    public final int mode;
    public final Setting_item_full_screen_self3 settingsDialog;

    public SettingsSaveClickListener(Setting_item_full_screen_self3 settingsDialog, int mode) {
        this.mode = mode;
        this.settingsDialog = settingsDialog;
    }

    // mode 0 stores the item settings; any other mode just closes the dialog
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Stored on the dialog first, so the unit read below reflects the edited text.
                settingsDialog.unit = settingsDialog.unitEdit.getText().toString();
                SQLiteOpenHelper dbHelper = new MemoDatabase(settingsDialog.getActivity());

                int rowId = settingsDialog.dbNo;
                // Every column is bound as a string, so each flag goes in as its String.valueOf
                // text.
                String valueVisible = String.valueOf(settingsDialog.valueEnabled);
                String memoVisible = String.valueOf(settingsDialog.memoEnabled);
                String graphVisible = String.valueOf(settingsDialog.graphEnabled);
                String dateVisible = String.valueOf(settingsDialog.dateEnabled);
                String timeVisible = String.valueOf(settingsDialog.timeEnabled);
                String unit = settingsDialog.unit;
                String dateFormat = settingsDialog.dateFormat;
                String timeFormat = settingsDialog.timeFormat;

                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Placeholders 1 to 8 fill FOOD5, FOOD6, FOOD7, FOOD10, FOOD11, FOOD9, FOOD12 and
                // FOOD13 in that order, so the binds below must keep it; the unit, bound sixth,
                // lands in FOOD9.
                SQLiteStatement statement = db.compileStatement("UPDATE T_FOOD_MEMO SET  FOOD5 = ?, FOOD6 = ?, FOOD7 = ?,  FOOD10 = ?,  FOOD11 = ?,  FOOD9 = ?,  FOOD12 = ?,  FOOD13 = ?  WHERE NO = ? ");

                statement.bindString(1, valueVisible);
                statement.bindString(2, memoVisible);
                statement.bindString(3, graphVisible);
                statement.bindString(4, dateVisible);
                statement.bindString(5, timeVisible);
                // bindString rejects null with IllegalArgumentException, so the unit and both
                // formats must be non-null before saving.
                statement.bindString(6, unit);
                statement.bindString(7, dateFormat);
                statement.bindString(8, timeFormat);
                // The row id is bound as text; e.g. a dbNo of 5 binds "5".
                statement.bindString(9, String.valueOf(rowId));
                // If no row has this NO, nothing is updated and no error is raised.
                statement.executeUpdateDelete();
                statement.close();
                dbHelper.close();

                // Assumes a MainActivity host with the tagged daily fragment present, or the
                // refresh throws.
                Table_1_top_daily_r2 dailyTable = (Table_1_top_daily_r2) ((MainActivity) settingsDialog.getActivity()).getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2");
                dailyTable.refreshView();

                if (settingsDialog.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) settingsDialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(settingsDialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                settingsDialog.dismissInternal(false, false);
                break;
            default:
                if (settingsDialog.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) settingsDialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(settingsDialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                settingsDialog.dismissInternal(false, false);
                break;
        }
    }
}
