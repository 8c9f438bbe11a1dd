/*
 * Shows a titleless dialog for editing a record's free-text memo. onCreateView inflates the
 * layout, onViewCreated prefills the field from the MEMO argument and wires three buttons to
 * MemoButtonListener, and onResume focuses the field and asks for the keyboard. The static
 * saveMemo takes the dialog, writes the field's text into the record's FOOD5 field, refreshes the
 * daily table fragment, hides the keyboard and dismisses the dialog. saveMemo relies on
 * onViewCreated having set editText and recordNo.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_edit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;

import app.memo.MemoDatabase;

import listener.MemoButtonListener;

public class Dialog_edit_record_4_memo extends DialogFragment {
	String memo;
	String name;
	String recordNo;
	Bundle arguments;
	/**
	 * Assigned in onViewCreated; onResume and saveMemo both read it afterwards.
	 */
	EditText editText;

	@Nullable
	@Override
	public  View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState ) {
		return inflater.inflate(R.layout.dialog_edit_recordmemo , container, false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The platform title bar is dropped, so only the inflated layout is shown.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}
	@Override
	public void onResume()
	{
		super.onResume();
		editText.requestFocus();  //edittext focus at the dialog_edit start
		final EditText edittext = editText;
		// The keyboard is requested only when the field actually took focus.
		if (edittext.requestFocus()) {
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		arguments = getArguments();
		if (arguments != null) {
			// Any of these may be null when a key is absent; the isEmpty check below covers both
			// null and "".
			memo = arguments.getString("MEMO"); //MEMO
			name = arguments.getString("NAME");
			recordNo = arguments.getString("NO");   //id for update

		}

		editText = view.findViewById(R.id.editext_tempurature);

		// Prefill only when a memo exists, and place the cursor after its last character.
		if (!TextUtils.isEmpty(memo)) {
			editText.setText(memo);
			final int length = memo.length();
			editText.setSelection(length);
		}  //　text にカーソルが当たる

		Button button = (Button) view.findViewById(R.id.button_ok);
		// The three buttons pass codes 0, 1 and 2 (button_ok, button_ok2, button_cancel) to the
		// same listener class.
		button.setOnClickListener(new MemoButtonListener(this, 0));

		button = (Button) view.findViewById(R.id.button_ok2);
		button.setOnClickListener(new MemoButtonListener(this, 1));

		button = (Button) view.findViewById(R.id.button_cancel);
		button.setOnClickListener(new MemoButtonListener(this, 2));

	}


	/**
	 * Static and given the instance, so callers holding the dialog can save through its
	 * package-visible fields.
	 */
	public static void saveMemo(Dialog_edit_record_4_memo dialog) {

		dialog.memo = dialog.editText.getText().toString();
		// The memo text is stored in the record's FOOD5 field, found by the row id parsed from
		// recordNo.
		new MemoDatabase(dialog.getActivity()).updateRecordField(Integer.parseInt(dialog.recordNo), "FOOD5", dialog.memo);

		Table_1_top_daily_r2 dailyTable = (Table_1_top_daily_r2) (((MainActivity) dialog.getActivity()).getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2"));
		dailyTable.refreshView();

		// Hiding the keyboard needs the window token of the focused view, so this step is skipped
		// when nothing has focus.
		if (dialog.getActivity().getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

		// Dismissal comes last, after every step above that uses getActivity().
		dialog.dismiss();
	}
}
