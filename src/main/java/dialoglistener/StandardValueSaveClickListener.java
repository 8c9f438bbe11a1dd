/*
 * Handles the buttons of the standard-value dialog. Action 0 reads the max and min text and writes
 * them to columns FOOD13 and FOOD17 of the dialog's record through MemoDatabase.updateRecordField.
 * It then reloads the item list fragment found by its tag, hides the keyboard and dismisses. Any
 * other action only hides the keyboard and dismisses, so the edits are dropped.
 */
package dialoglistener;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu.Dialog_menu_edit_4_standard_value;

import app.memo.MemoDatabase;

//標準値を保存
public final class StandardValueSaveClickListener implements View.OnClickListener{
    public final Dialog_menu_edit_4_standard_value dialog;
    public final int action;

    public StandardValueSaveClickListener(Dialog_menu_edit_4_standard_value dialog, int action) {
        this.action = action;
        this.dialog = dialog;// コンストラクタで束縛
    }

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 0:
                Dialog_menu_edit_4_standard_value editDialog = dialog;
                //編集した情報を受け取る
                String maxText = editDialog.maxEditText.getText().toString();
                String minText = editDialog.minEditText.getText().toString();
                MemoDatabase database = new MemoDatabase(editDialog.getActivity());

                // Each column gets its own update call, max first and then min, both keyed by the
                // same dbNo.
                database.updateRecordField(editDialog.dbNo, "FOOD13", maxText);
                database.updateRecordField(editDialog.dbNo, "FOOD17", minText);

                // 更新後に再度　テーブルの中身を表示させる
                Table_1_ItemList_and_records itemList = (Table_1_ItemList_and_records) ((MainActivity) editDialog.getActivity()).getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");
                // The reload runs after both writes so the list shows the new range; the casts
                // expect a MainActivity host holding the fragment under this tag.
                itemList.loadItemList();


                //キーボードを閉じて前の画面に戻る
                if (editDialog.getActivity().getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) editDialog.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editDialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The dismiss runs last, after the steps that use the dialog's activity.
                editDialog.dismissInternal(false, false);
                break;

            default:
                // The close path leaves FOOD13 and FOOD17 unchanged.
                Dialog_menu_edit_4_standard_value closeDialog = dialog;
                //キーボードを閉じて前の画面に戻る
                if (closeDialog.getActivity().getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) closeDialog.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(closeDialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                closeDialog.dismissInternal(false, false);
                break;
        }
    }
}
