package v4;

import android.os.Bundle;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.slider.LabelFormatter;

import java.util.ArrayList;

/**
 * Label of a record index: the date of that record, for the period slider's thumbs and the graph's
 * x axis. The list is kept by reference, so it labels the order the list has when drawn.
 */
public class RecordLabelFormatter extends ValueFormatter implements LabelFormatter {

    public final ArrayList<Bundle> records;

    public RecordLabelFormatter(ArrayList<Bundle> records) {
        this.records = records;
    }

    /** "yyyy/MM/dd" of the record at the rounded index; "" outside the list or without a date. */
    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (records == null || index < 0 || index >= records.size()) {
            return "";
        }
        Bundle record = records.get(index);
        String year = record.getString("YEAR");
        String month = record.getString("MONTH");
        String day = record.getString("DAY");
        if (year == null || month == null || day == null) {
            return "";
        }
        return year + "/" + month + "/" + day;
    }
}
