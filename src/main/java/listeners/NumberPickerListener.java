package listeners;

import android.widget.NumberPicker;

import app.yut.bloodtestbook.activity_01_top_Fragments.Dialog_record_show_number;

/** Keeps the records-shown dialog's chosen number in step with its picker. */
public final class NumberPickerListener implements NumberPicker.OnValueChangeListener {

    public final Dialog_record_show_number dialog;

    public NumberPickerListener(Dialog_record_show_number dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        dialog.selectedNumber = newVal;
    }
}
