/*
 * Runs the first step of adding a record, where the user picks a date on one of two tabs: a
 * DatePicker spinner, or separate year, month and day text fields. The chosen tab index is saved
 * in DataHelper under "Date_tab_position" and restored when the view is created, and setupTab
 * swaps the visible layout and wires the OK and Cancel buttons to DateFullScreenClickListener with
 * action codes 0 to 3. openNextScreen uses the isValue and isMemo arguments to pick the next step:
 * the value screen, the memo screen or the confirmation dialog. It hands each one this dialog's
 * own argument Bundle. The spinner starts at the date read from "SELF_YEAR", "SELF_MONTH" and
 * "SELF_DAY", the same key names the confirmation dialog writes after a save.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.tabs.TabLayout;

import app.dialog.listeners.DateFullScreenClickListener;

import app.bloodtest.graph.DataHelper;

import listeners.TabSelectedListener;

public class Dialog_add_record_1_date_full_screen extends DialogFragment{

    /**
     * Filled in only when tab 1 is set up, so they stay null while only the spinner tab has been
     * shown.
     */
    public EditText yearInput, monthInput, dayInput;
    public static final int DEFAULT_TAB = 0;
    public View rootView;
    /**
     * The arguments received from the caller, passed on unchanged to whichever step openNextScreen
     * opens.
     */
    public Bundle args;
    public DataHelper preferenceStore;
    /**
     * Both flags default to true when the argument is absent, so a caller that omits them gets the
     * value screen next.
     */
    public boolean isMemo;
    public boolean isValue;
    /**
     * Assigned only in the tab 0 branch of setupTab.
     */
    public DatePicker datePicker;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_1_date_full_screen, container, false);
    }

    @Override
    public void onResume() {
        // Sets the flag the fragment manager checks to confirm the superclass callback ran,
        // without doing anything else on resume.
        mCalled = true;
    }

    @Override
    public void onViewCreated(final View rootView, final Bundle savedInstanceState) {

        this.rootView = rootView;
        preferenceStore = new DataHelper(getActivity());

        preferenceStore.getStoredId();

        args = getArguments();
        args.getString("PARTS");
        isValue = args.getBoolean("isValue",true);
        isMemo = args.getBoolean("isMemo", true);
        args.getBoolean("isGraph", true);
        args.getString("dateFormat", "");
        args.getString("unit", "");

        final TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(1, this));
        // The stored index must be a valid tab position, because getTabAt returns null for an
        // out-of-range index and select() would then throw.
        int tabPosition = this.preferenceStore.getIntPref("Date_tab_position");
        tabLayout.getTabAt(tabPosition).select();
        // Called directly because selecting a tab that is already selected, such as tab 0 on a
        // fresh layout, is reported as a reselection and would not trigger the selection listener.
        setupTab(tabPosition);
      }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        return dialog;
    }

    /**
     * Chooses the next step from the two flags, so exactly one branch runs: value screen first,
     * otherwise the memo screen, otherwise straight to confirmation.
     */
    public void openNextScreen() {

        if(isValue) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // Builds the fragment transaction by hand, setting an open transition before adding
            // the screen.
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
            Fragment screen = new Dialog_add_record_2_full_screen();
            screen.setArguments(args);
            // Operation 1 is an add into the dialog_fragment container, so the current screen is
            // not removed.
            transaction.doAddOp(R.id.dialog_fragment, screen, null, 1);
            // Puts the add on the back stack, so Back pops the new screen and returns here.
            transaction.addToBackStack();
            // Passing false commits like commit(), so it throws if the activity state has already
            // been saved.
            transaction.commitInternal(false);
        } else if(!isValue && isMemo){
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
            Fragment screen = new Dialog_add_record_3_input_memo_full_screen();
            screen.setArguments(args);
            transaction.doAddOp(R.id.dialog_fragment, screen, null, 1);
            transaction.addToBackStack();
            transaction.commitInternal(false);
        } else if(!isValue && !isMemo) {

            // With neither a value nor a memo to enter, the confirmation dialog is shown on its
            // own through the parent fragment manager, tagged "dicision".
            DialogFragment dialogFragment = new Dialog_add_record_4_dicision();
            dialogFragment.setArguments(args);
            dialogFragment.show(this.getParentFragmentManager(), "dicision");
        }
    }

    /**
     * Saves the position before switching, so the next time the dialog opens it starts on the same
     * tab; a position other than 0 or 1 is saved but changes no views.
     */
    public void setupTab(final int position) {

        InputMethodManager inputMethodManager;
        preferenceStore.putInt2("Date_tab_position", position);

        switch (position) {
            case 0:
                // getCurrentFocus can be null when no view has focus, and only then is hiding the
                // keyboard skipped.
                if(this.getActivity().getCurrentFocus() != null) {
                    inputMethodManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                LinearLayout layoutEdittext = rootView.findViewById(R.id.layout_edittext);
                LinearLayout layoutSpinner = rootView.findViewById(R.id.layout_spinner);

                layoutEdittext.setVisibility(View.GONE);
                layoutSpinner.setVisibility(View.VISIBLE);

                datePicker = rootView.findViewById(R.id.datePicker1);

                // set previous date to spinner
                int prev_year = this.preferenceStore.getIntPref("SELF_YEAR");
                int prev_month = this.preferenceStore.getIntPref("SELF_MONTH");
                int prev_day = this.preferenceStore.getIntPref("SELF_DAY");

                // A zero year or month is treated as "no previous date", leaving the picker at its
                // default. DatePicker months are zero-based, so a stored month of 3 is passed as
                // 2. The day is not checked.
                if(prev_year != 0 && prev_month != 0) {
                    datePicker.updateDate(prev_year, prev_month - 1, prev_day);
                }

                Button btnOk = rootView.findViewById(R.id.button_ok);
                // Codes 0 and 1 mark the spinner tab's OK and Cancel, and codes 2 and 3 mark the
                // text-field tab's.
                btnOk.setOnClickListener(new DateFullScreenClickListener(this, 0));
                Button btnCancel = rootView.findViewById(R.id.button_cancel);
                btnCancel.setOnClickListener(new DateFullScreenClickListener(this,1));
                break;
            case 1:

                LinearLayout layoutEdit = rootView.findViewById(R.id.layout_edittext);
                LinearLayout layoutSpinn = rootView.findViewById(R.id.layout_spinner);

                layoutEdit.setVisibility(View.VISIBLE);
                layoutSpinn.setVisibility(View.GONE);

                yearInput = rootView.findViewById(R.id.year);
                monthInput = rootView.findViewById(R.id.month);
                dayInput = rootView.findViewById(R.id.day);
                yearInput.requestFocus();
                // The keyboard is raised only if the year field actually took focus.
                if (yearInput.requestFocus()) {
                    inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(yearInput, InputMethodManager.SHOW_IMPLICIT);
                }
                Button btnOk2 = rootView.findViewById(R.id.button_ok_edit);
                btnOk2.setOnClickListener(new DateFullScreenClickListener(this, 2));
                Button btnCancel2 = rootView.findViewById(R.id.button_cancel_edit);
                btnCancel2.setOnClickListener(new DateFullScreenClickListener(this,3));
                break;
        }
    }
}
