/*
 * Handles taps in the memo-entry dialog by action code. Action 0 saves the typed memo and moves on
 * to the decision dialog, and any other code only closes. Both paths hide the soft keyboard when a
 * view has focus, then close the dialog.
 */
package x4;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record.Dialog_add_record_4_input_memo_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record.Dialog_add_record_5_dicision;

/**
 * MemoClickListener:
 * <p>
 * Dialog_add_record_4_input_memo_full_screen のクリックリスナー
 * </p>
 */
public final class MemoClickListener implements View.OnClickListener {
    public final Dialog_add_record_4_input_memo_full_screen dialog;
    public final int action;

    public MemoClickListener(Dialog_add_record_4_input_memo_full_screen dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                //  メモ入力
                dialog.memo = dialog.memoEditText.getText().toString();
                // メモ入力部分のテキストをargBundleに追加(MEMO1)。
                if (dialog.bundle != null) {
                    // When the dialog has no bundle, the memo is kept only in dialog.memo, and the
                    // decision dialog below receives null arguments.
                    dialog.bundle.putString("MEMO1", dialog.memo);
                }

                // 次の画面に遷移　Dicissionダイアログ
                Dialog_add_record_5_dicision dicision = new Dialog_add_record_5_dicision();
                // The decision dialog gets the same Bundle, now carrying MEMO1 alongside its
                // existing entries.
                dicision.setArguments(dialog.bundle);
                dicision.show(dialog.getParentFragmentManager(), "record_4_dicision");

                // キーボードを閉じる
                if (dialog.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Closing comes after the decision dialog is shown, so the memo is already in the
                // bundle and the next screen is already requested.
                dialog.dismissInternal(false, false);
                break;
            }
            // Any action other than 0 discards the typed memo.
            default: {
                // キーボードを閉じてから 自分自身を閉じる
                if (dialog.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                dialog.dismissInternal(false, false);
                break;
            }
        }
    }
}
