/*
 * Second step of adding a record: the user picks a date either with a DatePicker spinner or by
 * typing year, month and day, each in its own tab. onViewCreated reads the item Bundle passed from
 * the list step, keeps its isValue and isMemo flags and reopens the tab last used, whose index
 * showTabContent stores in prefs. Each tab wires its OK and Cancel buttons to a DateDialogListener
 * holding this fragment and a button code. showNextDialog then routes the same Bundle to value
 * input, memo input or the confirm dialog by those flags.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record;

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

import app.yut.bloodtestbook.R;

import app.bloodtest.graph.DataHelper;

import com.google.android.material.tabs.TabLayout;

import listeners.TabSelectedListener;

import listeners.DateDialogListener;

// date select
public class Dialog_add_record_2_date_full_screen extends DialogFragment {
    public DataHelper prefs;
    public Bundle args;
    /**
     * The three text fields and datePicker are looked up only when their tab is shown, so each
     * stays null until that tab has been displayed.
     */
    public EditText yearEdit;
    public EditText monthEdit;
    public EditText dayEdit;
    public DatePicker datePicker;
    public static final int DEFAULT_TAB_POSITION = 0;
    public View rootView;
    /**
     * Both flags are copied from the arguments in onViewCreated and read by showNextDialog, so
     * that method must not run earlier; missing flags count as true.
     */
    public boolean memoEnabled;
    public boolean valueEnabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_1_date_full_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        prefs = new DataHelper(getActivity());
        int userId = prefs.getStoredId();
        args = getArguments();
        String itemName = args.getString("PARTS");
        valueEnabled = args.getBoolean("isValue", true);
        memoEnabled = args.getBoolean("isMemo", true);
        boolean isGraph = args.getBoolean("isGraph", true);
        String dateFormat = args.getString("dateFormat", "");
        String unit = args.getString("unit", "");
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(2, this));
        // Restores the tab from the last opening; showTabContent is also called directly because
        // selecting the tab that is already current reports no new selection to the listener.
        int currentTab = prefs.getIntPref("Date_tab_position");
        tabLayout.getTabAt(currentTab).select();
        showTabContent(currentTab);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showTabContent(int position) {
        // Saved on every switch so the next opening restores this tab.
        prefs.putInt2("Date_tab_position", position);
        switch (position) {
            case 0: // スピナー
                // 入力時にソフトキーボードを閉じる
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                LinearLayout textLayout = (LinearLayout) rootView.findViewById(R.id.layout_edittext);
                LinearLayout spinLayout = (LinearLayout) rootView.findViewById(R.id.layout_spinner);
                textLayout.setVisibility(View.GONE);
                spinLayout.setVisibility(View.VISIBLE);
                datePicker = (DatePicker) rootView.findViewById(R.id.datePicker1);
                // The confirm step writes these after a save with the month counted from 1;
                // DatePicker counts months from 0, so a stored month 3 is passed as 2.
                int year = prefs.getIntPref("SELF_YEAR");
                int month = prefs.getIntPref("SELF_MONTH");
                int day = prefs.getIntPref("SELF_DAY");
                // A zero year or month means no date is stored yet, and the picker keeps its own
                // default; the day is not checked.
                if (year != 0 && month != 0) {
                    datePicker.updateDate(year, month - 1, day);
                }
                Button button = (Button) rootView.findViewById(R.id.button_ok);
                // The listener gets code 0 for OK and 1 for Cancel on this tab, and 2 and 3 on the
                // text tab, so one listener class serves both tabs.
                button.setOnClickListener(new DateDialogListener(this, 0));
                button = (Button) rootView.findViewById(R.id.button_cancel);
                button.setOnClickListener(new DateDialogListener(this, 1));
                break;
            case 1: // テキスト
                LinearLayout textEdLayout = (LinearLayout) rootView.findViewById(R.id.layout_edittext);
                LinearLayout spinnerLayout = (LinearLayout) rootView.findViewById(R.id.layout_spinner);
                textEdLayout.setVisibility(View.VISIBLE);
                spinnerLayout.setVisibility(View.GONE);

                yearEdit = (EditText) rootView.findViewById(R.id.year);
                monthEdit = (EditText) rootView.findViewById(R.id.month);
                dayEdit = (EditText) rootView.findViewById(R.id.day);
                yearEdit.requestFocus();
                View view = yearEdit;
                // The keyboard is shown only when the year field actually took focus.
                if(view.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }

                Button editTabButton = (Button) rootView.findViewById(R.id.button_ok_edit);
                editTabButton.setOnClickListener(new DateDialogListener(this, 2));
                editTabButton = (Button) rootView.findViewById(R.id.button_cancel_edit);
                editTabButton.setOnClickListener(new DateDialogListener(this, 3));

                break;
        }
    }

    /**
     * args is the same Bundle this step received, so anything put into it before this call travels
     * on. Routing matches the long tap in the list step: value input first, then memo input, else
     * the confirm dialog.
     */
    public void showNextDialog() {
        if(valueEnabled){
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
            Fragment dialog = new Dialog_add_record_3_full_screen();
            dialog.setArguments(args);
            transaction.doAddOp(R.id.dialog_fragment, dialog, null, 1);
            transaction.addToBackStack();
            transaction.commitInternal(false);
        }else if(!valueEnabled && memoEnabled){
            args.putString("VALUE", "");
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
            Fragment dialog = new Dialog_add_record_4_input_memo_full_screen();
            dialog.setArguments(args);
            transaction.doAddOp(R.id.dialog_fragment, dialog, null, 1);
            transaction.addToBackStack();
            transaction.commitInternal(false);
        }else if(!valueEnabled && !memoEnabled){
            // VALUE and MEMO1 are set empty so the confirm step hides those rows.
            Dialog_add_record_5_dicision dicisionDialog = new Dialog_add_record_5_dicision();
            args.putString("VALUE", "");
            args.putString("MEMO1", "");
            dicisionDialog.setArguments(args);
            // The confirm step is shown as a separate dialog through the parent fragment manager,
            // not added into the container.
            dicisionDialog.show(getParentFragmentManager(), "dicision");
        }
    }
}
