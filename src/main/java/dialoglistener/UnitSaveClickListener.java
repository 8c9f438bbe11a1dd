/*
 * Handles the buttons of the full-screen unit dialog. Action 0 reads the unit text and writes it
 * into column FOOD9 of record dbNo through MemoDatabase.updateRecordField. It then reloads the
 * item list fragment tagged "Self_2_1_ItemList_and_records", hides the keyboard and dismisses.
 * Other actions only hide the keyboard and dismiss. FOOD9 is also the column the item settings
 * listener binds its unit to, so both dialogs edit one stored value.
 */
package dialoglistener;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu.Dialog_menu_edit_2_unit_full_screen;

import app.memo.MemoDatabase;

//項目に単位の情報を登録
public final class UnitSaveClickListener implements View.OnClickListener{
    public final Dialog_menu_edit_2_unit_full_screen dialog;
    public final int action;

    public UnitSaveClickListener(Dialog_menu_edit_2_unit_full_screen dialog, int action) {
        this.action = action;
        this.dialog = dialog;// コンストラクタで束縛
    }

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 0:
                Dialog_menu_edit_2_unit_full_screen editDialog = dialog;
                //編集した情報を受け取る
                String unitText = editDialog.unitEditText.getText().toString();

                TextView message = editDialog.rootView.findViewById(R.id.message);
                MemoDatabase database = new MemoDatabase(editDialog.getActivity());

                //更新する列(単位はFOOD9)
                String columnName = "FOOD9";
                // dbNo selects the row to change; a number with no matching row leaves the table
                // as it was.
                int recordNo = editDialog.dbNo;

                //該当するFOOD9のフィールドを更新
                database.updateRecordField(recordNo, columnName, unitText);
                // 更新後に再度　テーブルの中身を表示させる
                //タグでItemList画面を探して再読み込み
                Table_1_ItemList_and_records itemList = (Table_1_ItemList_and_records) ((MainActivity) editDialog.getActivity()).getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");
                // The reload follows the write so the list shows the new unit; the casts expect a
                // MainActivity host with the fragment under this tag.
                itemList.loadItemList();


                //キーボードを閉じて前の画面に戻る
                if (editDialog.getActivity().getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) editDialog.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editDialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The dismiss comes after the reload and keyboard steps, which both read the
                // dialog's activity.
                editDialog.dismissInternal(false, false);
                break;


            default:
                // The close path writes nothing, so FOOD9 keeps its old value.
                Dialog_menu_edit_2_unit_full_screen closeDialog = dialog;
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
