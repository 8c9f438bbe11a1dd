package app.bloodtest.dialogs;

import android.os.Bundle;

import app.yut.bloodtestbook.activity_01_top.MainActivity;

import java.util.List;

/**
 * Keeps the bundle at position index, plus the activity. Every list entry is cast to Bundle, so a
 * non-Bundle entry throws ClassCastException.
 */
public final class PartBundleHolder {
    public final Bundle bundle;
    public final MainActivity activity;

    public PartBundleHolder(int index, MainActivity mainActivity, List list) {
        Bundle bundle = (Bundle) list.get(index);
        this.bundle = bundle;
        bundle.getString("PartSortOrder");
        bundle.getString("PARTS");
        this.activity = mainActivity;

        for (Object entry : list) {
            Bundle entryBundle = (Bundle) entry;
            entryBundle.getString("PartSortOrder");
            entryBundle.getString("PARTS");
        }
    }
}
