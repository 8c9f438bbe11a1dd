/*
 * Edits the free-text note of one record and saves it on OK. onCreateDialog prefills the field
 * from BIKOU, and onClick writes the text to the FOOD8 field of the row given by NO, then has
 * MainActivity redraw.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_menu_btn;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import app.memo.MemoDatabase;

import app.yut.bloodtestbook.activity_01_top.MainActivity;

import androidx.appcompat.app.AlertDialog;

/**
 * レコードの備考/メモを編集するダイアログ
 */
public class Dialog_input_memo extends DialogFragment implements
		DialogInterface.OnClickListener {

	public AlertDialog.Builder dialogBuilder;
	public String memo;
	public EditText memoEdit;
	public Bundle args;
	public String part;
	public View memoView;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// Arguments must be present; BIKOU and PART default to empty strings.
		args=getArguments();
		// 前ページより渡されたパラメータを保持
		memo=args.getString("BIKOU","");
		part=args.getString("PART","");
		dialogBuilder=new AlertDialog.Builder(this.getActivity());
		dialogBuilder.setTitle("備考/メモを編集する");
		dialogBuilder.setPositiveButton("OK", this);
		// キャンセル sits on the neutral button, which onClick ignores, so it only dismisses; with
		// setCancelable(false) the buttons are the only way out.
		dialogBuilder.setNeutralButton("キャンセル", this);
		LayoutInflater factory = LayoutInflater.from(this.getActivity());
		memoView = factory.inflate(R.layout.dialog_input_memo, null);

		memoEdit = (EditText) memoView.findViewById(R.id.editext_tempurature);
		if (!TextUtils.isEmpty(memo)) {
			memoEdit.setText(memo);
		}
		memoEdit.requestFocus(); // フォーカスをEditTextに設定
		this.setCancelable(false);
		dialogBuilder.setView(memoView);
		return dialogBuilder.create();
	}

	@Override
	public final void onClick(DialogInterface dialog, int button) {
		if (button == DialogInterface.BUTTON_POSITIVE) {
			// Unlike the name dialogs, empty text is not rejected, so saving a blank field clears
			// the note.
			memo=memoEdit.getText().toString();
			if(args!= null) {
				args.putString("BIKOU", memo);
			}
			MemoDatabase database = new MemoDatabase(this.getActivity());
			database.updateRecordField(args.getInt("NO"),
					"FOOD8", memo);
			MainActivity activity = (MainActivity) getActivity();
			activity.showSelectedScreen();
		}
	}
}
