/*
 * Gathers one part's display settings from the Bundle at a given index of a list, and inflates
 * that part's monthly item view. The constructor also opens a MemoDatabase helper. Flags missing
 * from the bundle fall back to defaults. The activity, the list and the settings are kept in final
 * fields for later listeners to use.
 */
package app.bloodtest.dialogs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class PartItemState {
    public final int index;
    public final MainActivity activity;
    public final List bundles;
    public final String parts;
    public final boolean showValue;
    public final boolean showMemo;
    public final boolean showMonthlyDate;
    public final String unit;
    public final LayoutInflater inflater;
    public final View itemView;
    public final MemoDatabase db;

    /**
     * bundles must hold a Bundle at index, or get throws IndexOutOfBoundsException or the cast
     * throws ClassCastException.
     */
    public PartItemState(int index, MainActivity activity, int partCount, ArrayList bundles) {
        this.index = index;
        Bundle bundle = (Bundle) bundles.get(index);
        this.activity = activity;
        this.bundles = bundles;
        this.parts = bundle.getString("PARTS");
        // Value and memo default to shown when the key is absent, and the monthly date defaults to
        // hidden.
        this.showValue = bundle.getBoolean("isValue", true);
        this.showMemo = bundle.getBoolean("isMemo", true);
        boolean graph = bundle.getBoolean("isGraph", true);
        String dateFormat = bundle.getString("dateFormat", "");
        this.showMonthlyDate = bundle.getBoolean("isDate_Monthly", false);
        boolean timeMonthly = bundle.getBoolean("isTime_Monthly", false);
        String dateFormatMonthly = bundle.getString("dateFormat_Monthly", "MM/dd");
        String timeFormatMonthly = bundle.getString("timeFormat_Monthly", "HH時");
        // getString without a default returns null when "unit" is absent.
        this.unit = bundle.getString("unit");
        this.inflater = LayoutInflater.from(activity);
        // Inflated with a null parent, so the view is not attached and the layout params of its
        // XML root are not applied.
        this.itemView = inflater.inflate(R.layout.trainning_menu_item_fragment_on_part_monthly, null);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        defaultSharedPreferences.getInt("ID", 0);

        // The helper is created here and kept for the lifetime of this holder.
        this.db = new MemoDatabase(activity);
    }
}
