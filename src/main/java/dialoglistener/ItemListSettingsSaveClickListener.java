/*
 * Handles the buttons of the item settings dialog. Action 0 copies the unit field into the dialog.
 * One UPDATE on T_FOOD_MEMO then writes five on/off flags, the unit, and the date and time formats
 * into the row whose NO is the dialog's dbNo. Next it reloads the item list fragment, hides the
 * keyboard and dismisses. Any other action only hides the keyboard and dismisses. Unlike the other
 * save listeners, this one compiles its own statement instead of calling updateRecordField, so all
 * eight columns change in one statement.
 */
package dialoglistener;

import android.app.Activity;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu.Dialog_itemlist_setting;

import app.memo.MemoDatabase;

//項目の設定を保存するボタン(0)と閉じるボタン(それ以外)の動き
public final class ItemListSettingsSaveClickListener implements View.OnClickListener{
    public final Dialog_itemlist_setting dialog;
    public final int action;

    public ItemListSettingsSaveClickListener(Dialog_itemlist_setting dialog, int action) {
        this.action = action;
        this.dialog = dialog;// コンストラクタで束縛
    }

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 0:{
                Dialog_itemlist_setting editDialog = dialog;

                // Only the unit is read from a view here; the flags and formats are taken as the
                // dialog already holds them.
                editDialog.unit     = editDialog.unitField.getText().toString();

                SQLiteOpenHelper helper = new MemoDatabase(editDialog.getActivity());
                //レコードNo.
                int dbNo = editDialog.dbNo;
                //保存するパラメータ
                boolean isValue = editDialog.valueEnabled;
                boolean isMemo  = editDialog.memoEnabled;
                boolean isGraph = editDialog.graphEnabled;
                boolean isDate  = editDialog.dateItemEnabled;
                boolean isTime  = editDialog.timeItemEnabled;
                String  unit  = editDialog.unit;
                String  dateFormat  = editDialog.dateFormat;
                String  timeFormat  = editDialog.timeFormat;

                // Placeholders match by position: 1 to 5 are the flags for FOOD5, FOOD6, FOOD7,
                // FOOD18 and FOOD19; 6 is the unit in FOOD9; 7 and 8 are the date and time formats
                // in FOOD20 and FOOD21; 9 is the record number. Reordering either list breaks this
                // mapping.
                String sql = "UPDATE T_FOOD_MEMO SET  FOOD5 = ?, FOOD6 = ?, FOOD7 = ?,  FOOD18 = ?,  FOOD19 = ?,  FOOD9 = ?,  FOOD20 = ?,  FOOD21 = ?  WHERE NO = ? ";
                SQLiteStatement stmt;
                stmt = helper.getWritableDatabase().compileStatement(sql);
                // String.valueOf on a boolean gives "true" or "false", so the flags are stored as
                // text.
                stmt.bindString(1, String.valueOf(isValue));
                stmt.bindString(2, String.valueOf(isMemo));
                stmt.bindString(3, String.valueOf(isGraph));
                stmt.bindString(4, String.valueOf(isDate));
                stmt.bindString(5, String.valueOf(isTime));
                // bindString throws IllegalArgumentException for null, so unit, dateFormat and
                // timeFormat must be non-null here.
                stmt.bindString(6, unit);
                stmt.bindString(7, dateFormat);
                stmt.bindString(8, timeFormat);
                // The record number is bound as text; for example, dbNo 12 becomes "12".
                stmt.bindString(9, String.valueOf(dbNo));
                //最後にこれで更新を実行する
                stmt.executeUpdateDelete();
                // Both are closed right after the single execute, and neither is used again in
                // this handler.
                stmt.close();
                helper.close();

                //タグでItemList画面を探して再読み込み
                Table_1_ItemList_and_records itemList = (Table_1_ItemList_and_records) ((MainActivity) editDialog.getActivity()).getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");
                // The reload follows the write so the list shows the new settings.
                itemList.loadItemList();
                //キーボードを閉じて前の画面に戻る
                if(editDialog.getActivity().getCurrentFocus()!=null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) editDialog.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editDialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                editDialog.dismissInternal(false,false);
                break;

            }
            default: {
                // The close path writes nothing to the database.
                Dialog_itemlist_setting closeDialog = dialog;

                //キーボードを閉じて前の画面に戻る
                if(closeDialog.getActivity().getCurrentFocus()!=null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) closeDialog.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(closeDialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                closeDialog.dismissInternal(false,false);
                break;
            }
        }
    }
}
