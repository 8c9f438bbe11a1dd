/*
 * Handles the memo editor's buttons: the two OK codes hand the dialog to its static saveMemo, and
 * any other code hides the keyboard and closes the editor.
 */
package recordedit;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_edit.Dialog_edit_record_4_memo;

/**
 * Buttons of the memo editor: 0 and 1 (the two OK buttons) save the memo, 2 only closes.
 */
public final class MemoEditClickListener implements View.OnClickListener {

    public final Dialog_edit_record_4_memo dialog;
    public final int action;

    public MemoEditClickListener(Dialog_edit_record_4_memo dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Returns right after saving, so this listener neither hides the keyboard nor dismisses
        // the dialog itself.
        if (action == 0 || action == 1) {
            Dialog_edit_record_4_memo.saveMemo(dialog);
            return;
        }
        // キーボードを閉じてから 自分自身を閉じる
        if (dialog.getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Reached only by codes other than 0 and 1.
        dialog.dismissInternal(false, false);
    }
}
