/*
 * Handles the value editor's buttons. OK writes the typed text into the record's FOOD4 column,
 * refreshes the monthly table so it shows the new value, then hides the keyboard and closes. Other
 * codes skip straight to closing.
 */
package recordedit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Table_1_top_monthly;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_edit.Dialog_edit_record_3_value;

/**
 * Buttons of the value editor: 0 saves the value into the record's FOOD4 and closes, any other
 * code only closes.
 */
public final class ValueEditClickListener implements View.OnClickListener {

    public final Dialog_edit_record_3_value dialog;
    public final int action;

    public ValueEditClickListener(Dialog_edit_record_3_value dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            String value = dialog.editText.getText().toString();
            // 空欄の場合、メッセージを表示して閉じない
            if (TextUtils.isEmpty(value)) {
                TextView message = dialog.rootView.findViewById(R.id.message);
                message.setVisibility(View.VISIBLE);
                message.setText(dialog.getString(R.string.no_input));
                return;
            }
            // recordNo is held as text and parsed to the row number here, so a non-numeric
            // recordNo throws NumberFormatException before anything is written. The table is then
            // looked up by its fragment tag, and the activity must be a MainActivity holding a
            // Table_1_top_monthly under that tag, or the casts fail.
            new MemoDatabase(dialog.getActivity()).updateRecordField(Integer.parseInt(dialog.recordNo), "FOOD4", value);
            ((Table_1_top_monthly) ((MainActivity) dialog.getActivity()).getSupportFragmentManager().findFragmentByTag("Table_1_top_monthly")).refreshTable();
        }
        // キーボードを閉じてから 自分自身を閉じる
        if (dialog.getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Both OK with text and every other code end here; an empty field returned earlier, so the
        // editor stays open.
        dialog.dismissInternal(false, false);
    }
}
