/*
 * Handles taps in the value-entry dialog by action code. Action 0 requires a non-empty value,
 * stores it in the dialog's args Bundle under VALUE and hides the keyboard. It then adds the
 * memo-entry fragment through a fragment transaction or shows the decision dialog, depending on
 * memoEnabled, and closes this dialog. Any other code hides the keyboard and closes without
 * saving.
 */
package x4;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.BackStackRecord;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record.Dialog_add_record_3_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record.Dialog_add_record_4_input_memo_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record.Dialog_add_record_5_dicision;

import androidx.transition.TransitionSet;
import androidx.transition.Slide;

/**
 * RecordValueクリック時処理
 */
public final class RecordValueClickListener implements View.OnClickListener {

    public final Dialog_add_record_3_full_screen dialog;
    public final int action;

    public RecordValueClickListener(Dialog_add_record_3_full_screen dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // 値入力
                String valueInputString;
                TextView message;

                valueInputString = dialog.valueInput.getText().toString();
                message = dialog.rootView.findViewById(R.id.message);

                //入力が空欄でないか確認
                if (TextUtils.isEmpty(
                        valueInputString)) {
                    message.setVisibility(View.VISIBLE);
                    message.setText("未入力があります。");
                    // An empty value leaves the dialog open with the message shown; breaking here
                    // skips the storing, the keyboard hide and the dismissal.
                    break;
                }

                // The value is stored as typed, with no numeric parsing, so any non-empty text is
                // accepted.
                dialog.args.putString("VALUE", valueInputString);

                // キーボードを閉じる
                if (dialog.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // メモ入力が有効にされているかどうかのチェック
                if (dialog.memoEnabled) {
                    // メモ入力画面へ遷移する
                    TransitionSet transition = new TransitionSet();
                    // The memo screen gets its own enter transition, built only when memo input is
                    // enabled.
                    transition.addTransition(new Slide(Gravity.RIGHT));

                    // The memo screen is added through the activity's own fragment manager into
                    // the R.id.dialog_fragment container, not shown as a separate dialog as the
                    // decision screen is.
                    FragmentManager fragmentManager = dialog.getActivity().getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;

                    Fragment nextDialogFragment = new Dialog_add_record_4_input_memo_full_screen();
                    nextDialogFragment.setEnterTransition(transition);
                    // The memo fragment gets the same args Bundle that now holds VALUE, so the
                    // value travels on to the next step.
                    nextDialogFragment.setArguments(dialog.args);
                    transaction.doAddOp(R.id.dialog_fragment, nextDialogFragment, null, 1);
                    // Putting the transaction on the back stack lets back navigation undo the add.
                    transaction.addToBackStack();
                    transaction.commitInternal(false);
                } else {
                    // メモ入力が無効の場合、決定ダイアログを表示する
                    if (!dialog.memoEnabled) {
                        Dialog_add_record_5_dicision dicision = new Dialog_add_record_5_dicision();

                        dicision.setArguments(dialog.args);
                        // Without memo input, the flow goes straight to the decision dialog with
                        // VALUE in its arguments and no memo entry.
                        dicision.show(dialog.getParentFragmentManager(), "dicision");
                    }
                }
                // This dialog closes on both branches once the next screen has been added or
                // shown.
                dialog.dismissInternal(false, false);
                break;
            }
            // Any action other than 0 discards the typed value.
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
