/*
 * Reacts to a tap in the CSV export's range list. Only kind 1 acts, with owner being the
 * month-or-all fragment. Row 0 marks the export as whole-term and opens the confirmation dialog.
 * Row 1 opens the month picker with the same extras. Any other row does nothing.
 */
package androidx.preference;

import android.content.DialogInterface;
import android.os.Bundle;

import app.yut.bloodtestbook.export_file.Export_DialogFragment_Record_2_select_month_or_ALL;
import app.yut.bloodtestbook.export_file.Export_DialogFragment_Record_3_date;
import app.yut.bloodtestbook.export_file.Export_DialogFragment_Record_4_dicision;

/**
 * Merged class of the app; kind picks the job. Kind 1: a row of the CSV export's whole-term / month
 * list; row 0 goes on to the confirmation for the whole term, row 1 to the month picker.
 */
public final class ExportTermListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object owner;

    public ExportTermListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                Export_DialogFragment_Record_2_select_month_or_ALL fragment = (Export_DialogFragment_Record_2_select_month_or_ALL) owner;
                // The fragment's own extras are reused when present, so the keys put below also
                // land in fragment.extras. When they are null, a new empty Bundle carries none of
                // the earlier keys.
                Bundle extras = fragment.extras != null ? fragment.extras : new Bundle();
                if (which == 0) {
                    extras.putString("ALL_MEMO", "all_memo");
                    extras.putString("TIMESTAMP", "");
                    Export_DialogFragment_Record_4_dicision dicision = new Export_DialogFragment_Record_4_dicision();
                    dicision.setArguments(extras);
                    dicision.show(fragment.getParentFragmentManager(), "dicision");
                } else if (which == 1) {
                    // The month path passes the extras on without adding ALL_MEMO or TIMESTAMP.
                    Export_DialogFragment_Record_3_date date = new Export_DialogFragment_Record_3_date();
                    date.setArguments(extras);
                    date.show(fragment.getParentFragmentManager(), "date");
                }
                break;
            }

            default:
                // Kinds other than 1 ignore the tap.
                break;
        }
    }
}
