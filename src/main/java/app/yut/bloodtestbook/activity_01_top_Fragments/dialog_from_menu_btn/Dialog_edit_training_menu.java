/*
 * Edits the name of one training menu row, refusing empty input and names already used in the same
 * part. onCreateDialog reads the part, the current menu name and an optional error message from
 * the arguments, prefills the field and builds a non-cancelable OK/キャンセル dialog. On OK, onClick
 * stores the typed text under MENU in the same bundle. It then either reopens a new instance
 * through reopenDialog with an error in MESSAGE, or writes the name to the row given by NO and has
 * MainActivity redraw.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_menu_btn;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import app.memo.MemoDatabase;

import app.yut.bloodtestbook.activity_01_top.MainActivity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class Dialog_edit_training_menu extends DialogFragment implements
		DialogInterface.OnClickListener {

	public AlertDialog.Builder dialogBuilder;
	public int userId;
	public EditText nameEdit;
	public String part;     //現在の部位名
	public String name;    //現在のメニュー
	public String message;
	public Bundle args;   //現在表示してある部位名・新たに入力されたメニュー

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this.getActivity());
		SharedPreferences.Editor editor = prefs.edit();
		userId=prefs.getInt("ID", 0);



		args = getArguments();
		if(args != null) {
			part = args.getString("PART", "");
			String category=args.getString("CATEGORY","");
			name=args.getString("NAME","");
			message=args.getString("MESSAGE","");
		}
		dialogBuilder=new AlertDialog.Builder(this.getActivity());
		dialogBuilder.setTitle("トレーニングメニュー");
		String msg="";
		if(message .isEmpty()) {
			msg=" トレーニングメニューを入力してください。";
		}else {
			msg=message +"\n トレーニングメニューを入力してください。";

		}
		dialogBuilder.setMessage(msg);

		dialogBuilder.setPositiveButton("OK", this);
		dialogBuilder.setNegativeButton("キャンセル", this);
		LayoutInflater factory = LayoutInflater.from(this.getActivity());
		View dialogView = factory.inflate(R.layout.dialog_3_menu, null);

		nameEdit = (EditText) dialogView.findViewById(R.id.dialog_record_2_name);
		// A reopened instance still prefills from NAME, not from the MENU text the user just
		// typed.
		nameEdit.setText(name);
		MemoDatabase database = new MemoDatabase(this.getActivity());
		List<String> partsList = database.getPartNames(userId);
		partsList.add(0, "部位を選択");
		this.setCancelable(false);

		dialogBuilder.setView(dialogView);
		return dialogBuilder.create();
	}

	/**
	 * Passes the mutated bundle on, so PART, NAME, NO and the new MESSAGE carry into the next
	 * instance; it is shown under the same tag Dialog_edit_part uses.
	 */
	public final void reopenDialog (Bundle bundle) {
		Dialog_edit_training_menu newFragment = new Dialog_edit_training_menu();
		newFragment.setArguments(bundle);
		newFragment.show(Dialog_edit_training_menu.this.getParentFragmentManager(), "part");
	}

	@Override
	public final void onClick(DialogInterface dialog, int button) {
		if (button == DialogInterface.BUTTON_POSITIVE) {
			String menu = nameEdit.getText().toString();
			if(args!= null) {
				args.putString("MENU", menu);
			}
			if (TextUtils.isEmpty(menu)) {
				String message = "未入力です。";
				Toast.makeText(this.getActivity(), message, Toast.LENGTH_SHORT).show();
				args.putString("MESSAGE",message);
				reopenDialog(args);
			} else {
				boolean exists = true;
				part = args.getString("PART", "");
				String category=args.getString("CATEGORY","");
				name=args.getString("MENU","");

				// Counts rows for this user and part that have the typed name. Example: 0 means
				// the name is free, so the row is renamed, while 1 or more reopens the dialog with
				// the duplicate message.
				int count = new MemoDatabase(getActivity())
						.countMemoByPart(userId,name,part);
				if (count < 1) exists = false;

				if (!exists) {  //同じメニューレコードが存在しない場合
					// データベースの内容更新
					int no = args.getInt("NO");
					MemoDatabase memoDatabase = new MemoDatabase(getActivity());
					// Only the FOOD5 field of row NO is passed the new name; NO comes from the
					// original arguments, and getInt returns 0 if it was never set.
					memoDatabase.updateRecordField(no,"FOOD5",menu);
					MainActivity activity = (MainActivity) getActivity();
					activity.showSelectedScreen();
				} else {
					String message = "そのトレーニングメニューは追加済みです。同じトレーニングメニューは追加できません。";
					Toast.makeText(this.getActivity(), message, Toast.LENGTH_SHORT).show();
					args.putString("MESSAGE", message);
					reopenDialog(args);
				}
			}
		}
	}
}
