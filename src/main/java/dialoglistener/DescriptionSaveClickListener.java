/*
 * Handles the buttons of the full-screen description dialog. Action 0 reads the edited text and
 * writes it into column FOOD8 of the dialog's record through MemoDatabase. It then reloads the
 * item list fragment found by its tag, hides the keyboard and dismisses. Any other action only
 * hides the keyboard and dismisses, discarding the edit.
 */
package dialoglistener;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu.Dialog_menu_edit_3_description_full_screen;

import app.memo.MemoDatabase;

//説明文を保存
public final class DescriptionSaveClickListener implements View.OnClickListener{
    public final Dialog_menu_edit_3_description_full_screen dialog;
    /**
     * 0 selects save; every other value selects close.
     */
    public final int action;

    public DescriptionSaveClickListener(Dialog_menu_edit_3_description_full_screen dialog, int action) {
        this.action = action;
        this.dialog = dialog;// コンストラクタで束縛
    }

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 0:
                Dialog_menu_edit_3_description_full_screen editDialog = dialog;

                //編集した情報を受け取る
                editDialog.description = editDialog.descriptionEdit.getText().toString();
                MemoDatabase database = new MemoDatabase(editDialog.getActivity());
                database.updateRecordField(editDialog.dbNo, "FOOD8", editDialog.description);

                // 更新後に再度　テーブルの中身を表示させる
                Table_1_ItemList_and_records itemList = (Table_1_ItemList_and_records) ((MainActivity) editDialog.getActivity()).getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");
                // The reload runs after the update so the list shows the new description; the
                // casts expect a MainActivity host with the fragment under this tag.
                itemList.loadItemList();


                //キーボードを閉じて前の画面に戻る
                if (editDialog.getActivity().getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) editDialog.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editDialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The dismiss runs last, after every step that reads the dialog's activity.
                editDialog.dismissInternal(false, false);
                break;

            default:
                // The close path writes nothing; any typed text is dropped.
                Dialog_menu_edit_3_description_full_screen closeDialog = dialog;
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
