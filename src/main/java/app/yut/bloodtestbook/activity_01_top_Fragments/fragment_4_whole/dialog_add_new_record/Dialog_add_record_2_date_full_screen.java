/*
 * Lets the user pick the date of a new record in a full-screen dialog reached from the item list,
 * either with a date picker or by typing year, month and day. onViewCreated reads the value and
 * memo flags from the arguments, restores the last chosen tab from preferences and calls showTab.
 * showTab switches layouts and attaches OK and Cancel listeners for that tab. openNextDialog
 * passes the same arguments Bundle to the value step, the memo step or the decision dialog
 * according to those flags. showTab saves every tab change, and the picker starts from a date kept
 * under M_YEAR, M_MONTH and M_DAY.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import x4.DateDialogClickListener;

import app.yut.bloodtestbook.R;

import com.google.android.material.tabs.TabLayout;

import app.bloodtest.graph.DataHelper;

import listeners.TabSelectedListener;

public class Dialog_add_record_2_date_full_screen extends DialogFragment {
    public static final int DEFAULT_TAB = 0;

    public DataHelper prefs;
    /**
     * Arguments from the item list, handed on as the next step's arguments by openNextDialog.
     */
    public Bundle args;
    public View rootView;

    // have instance variables since the values are accessed by other methods
    public EditText yearInput;
    public EditText monthInput;
    public EditText dayInput;
    public DatePicker datePicker;

    // Pass the value to the next dialog ↓
    public boolean valueEnabled;
    public boolean memoEnabled;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_1_date_full_screen, container, false);
    }

    @Override
    public final void onResume() {
        // Setting mCalled satisfies the fragment manager's check that onResume reached the base
        // class.
        mCalled = true;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        prefs = new DataHelper(getActivity());
        prefs.getStoredId();

        args = getArguments();
        args.getString("PARTS");

        // データの入力方法を分からせるための手法
        valueEnabled = args.getBoolean("isValue", true);
        memoEnabled = args.getBoolean("isMemo", true);
        args.getBoolean("isGraph", true);
        args.getString("dateFormat", "");
        args.getString("unit", "");

        // 上部のタブバーを作成
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        // Tab changes are routed through TabSelectedListener with this fragment as its target.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(3, this));
        // The last tab position, saved by showTab, is read back here.
        int position = prefs.getIntPref("Date_tab_position");
        tabLayout.getTabAt(position).select();
        // showTab is called directly because selecting the tab that is already current fires a
        // reselection, not a selection, so the listener alone would not lay out the default tab.
        showTab(position);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        //タイトルを非表示にする
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);



        return dialog;
    }

    /**
     * Same three-way routing as the long press in the item list, but no blank VALUE or MEMO1 is
     * added here.
     */
    public final void openNextDialog() {

        if (valueEnabled) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            BackStackRecord beginTransaction = new BackStackRecord(fragmentManager);
            // 開くトランジションを設定
            beginTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
            Fragment dialog_add_record_3 = new Dialog_add_record_3_full_screen();
            dialog_add_record_3.setArguments(args);
            beginTransaction.doAddOp(R.id.dialog_fragment, dialog_add_record_3, null, 1);
            beginTransaction.addToBackStack();
            beginTransaction.commitInternal(false);
            // バリュー無し・メモ有り
        } else if (!valueEnabled && memoEnabled) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            BackStackRecord beginTransaction = new BackStackRecord(fragmentManager);
            // 開くトランジションを設定
            beginTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
            // インプットメモにデータを渡してあげる
            Fragment dialog_add_record_4 = new Dialog_add_record_4_input_memo_full_screen();
            dialog_add_record_4.setArguments(args);
            beginTransaction.doAddOp(R.id.dialog_fragment, dialog_add_record_4, null, 1);
            beginTransaction.addToBackStack();
            beginTransaction.commitInternal(false);
            // バリュー無し・メモ無し
        } else if (!valueEnabled && !memoEnabled) {
            Dialog_add_record_5_dicision dialog_add_record_5_dicision = new Dialog_add_record_5_dicision();
            dialog_add_record_5_dicision.setArguments(args);
            // Shown as its own dialog through the parent fragment manager rather than added to the
            // container.
            dialog_add_record_5_dicision.show(getParentFragmentManager(), "dicision");
        }
    }


    /**
     * Saves the position first so the next opening restores it, then shows the picker layout for 0
     * or the typed-fields layout for 1; any other value only updates the saved position.
     */
    public final void showTab(int position) {
        prefs.putInt2("Date_tab_position", position);
        if (position == 0) {
            // getCurrentFocus returns null when nothing has focus and the token lookup would then
            // fail, so the keyboard is hidden only when a view is focused.
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            LinearLayout editDate = rootView.findViewById(R.id.layout_edittext);
            LinearLayout dateLayout = rootView.findViewById(R.id.layout_spinner);
            editDate.setVisibility(View.GONE);
            dateLayout.setVisibility(View.VISIBLE);

            datePicker = rootView.findViewById(R.id.datePicker1);
            int int_year = prefs.getIntPref("M_YEAR");
            int int_month = prefs.getIntPref("M_MONTH");
            int int_day = prefs.getIntPref("M_DAY");

            // Initialize the date picker to the stored date
            //  note that the month is zero-based - jan is 0; one would expect 1
            if (int_year != 0 && int_month != 0) datePicker.updateDate(int_year, int_month - 1, int_day);

            Button okButton = rootView.findViewById(R.id.button_ok);
            // Codes 0 and 1 go to the picker's OK and Cancel; the typed-fields tab uses 2 and 3.
            okButton.setOnClickListener(new DateDialogClickListener(this, 0));

            Button cancelButton = rootView.findViewById(R.id.button_cancel);
            cancelButton.setOnClickListener(new DateDialogClickListener(this, 1));

        } else if (position == 1) {
            LinearLayout editDate = rootView.findViewById(R.id.layout_edittext);
            LinearLayout dateLayout = rootView.findViewById(R.id.layout_spinner);
            editDate.setVisibility(View.VISIBLE);
            dateLayout.setVisibility(View.GONE);

            yearInput = rootView.findViewById(R.id.year);
            monthInput = rootView.findViewById(R.id.month);
            dayInput = rootView.findViewById(R.id.day);

            // set focus here
            yearInput.requestFocus();

            // requestFocus returns whether the view took focus, and the keyboard is requested only
            // then.
            boolean isFocused = yearInput.requestFocus();
            if (isFocused) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(yearInput, InputMethodManager.SHOW_IMPLICIT);
            }

            Button okButton = rootView.findViewById(R.id.button_ok_edit);
            okButton.setOnClickListener(new DateDialogClickListener(this, 2));

            Button cancelButton = rootView.findViewById(R.id.button_cancel_edit);
            cancelButton.setOnClickListener(new DateDialogClickListener(this, 3));
        }
    }


}
