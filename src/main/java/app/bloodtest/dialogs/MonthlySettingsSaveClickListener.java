/*
 * Click handler for a monthly settings dialog fragment. Mode 0 copies the unit text into the
 * fragment, writes the fragment's display flags and formats into the T_FOOD_MEMO row whose NO
 * equals the fragment's dbNo, then refreshes the monthly table fragment found by tag. Every mode
 * then hides the soft keyboard and dismisses the dialog.
 */
package app.bloodtest.dialogs;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Setting_item_full_screen_monthly;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Table_1_top_monthly;

public final class MonthlySettingsSaveClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 saves, and any other value only closes the dialog.
     */
    public final int mode;
    public final Setting_item_full_screen_monthly fragment;

    public MonthlySettingsSaveClickListener(Setting_item_full_screen_monthly fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.unit = fragment.unitEdit.getText().toString();
                SQLiteOpenHelper helper = new MemoDatabase(fragment.getActivity());
                int recordNo = fragment.dbNo;
                boolean isValue = fragment.valueEnabled;
                boolean isMemo = fragment.memoEnabled;
                boolean isGraph = fragment.graphEnabled;
                boolean isDate = fragment.dateEnabled;
                boolean isTime = fragment.timeEnabled;
                String unit = fragment.unit;
                String dateFormat = fragment.dateFormat;
                String timeFormat = fragment.timeFormat;
                // Placeholders 1 to 9 are bound by position, so the bind order below must match
                // this column order.
                SQLiteStatement statement = helper.getWritableDatabase().compileStatement("UPDATE T_FOOD_MEMO SET  FOOD5 = ?, FOOD6 = ?, FOOD7 = ?,  FOOD14 = ?,  FOOD15 = ?,  FOOD9 = ?,  FOOD16 = ?,  FOOD17 = ?  WHERE NO = ? ");
                // String.valueOf(boolean) gives "true" or "false", so these five columns hold
                // text, not 0/1.
                statement.bindString(1, String.valueOf(isValue));
                statement.bindString(2, String.valueOf(isMemo));
                statement.bindString(3, String.valueOf(isGraph));
                statement.bindString(4, String.valueOf(isDate));
                statement.bindString(5, String.valueOf(isTime));
                // bindString rejects null, so unit, dateFormat and timeFormat must all be non-null
                // here.
                statement.bindString(6, unit);
                statement.bindString(7, dateFormat);
                statement.bindString(8, timeFormat);
                statement.bindString(9, String.valueOf(recordNo));
                // If no row has this NO, zero rows change and no error is raised.
                statement.executeUpdateDelete();
                statement.close();
                helper.close();
                // Requires the host to be a MainActivity that holds a fragment tagged
                // "Table_1_top_monthly". Otherwise the cast or the refreshTable call fails.
                Table_1_top_monthly table = (Table_1_top_monthly) (((MainActivity) fragment.getActivity()).getSupportFragmentManager().findFragmentByTag("Table_1_top_monthly"));
                table.refreshTable();

                // The window token comes from the focused view, so the keyboard is only hidden
                // when some view has focus.
                if (fragment.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                fragment.dismissInternal(false, false);
                break;
            // Cancel path: nothing is written to the database.
            default:
                if (fragment.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                fragment.dismissInternal(false, false);
                break;
        }
    }
}
