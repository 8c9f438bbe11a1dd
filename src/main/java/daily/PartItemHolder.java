/*
 * Gathers what one daily part row needs. It reads the Bundle at the given index of partList and
 * copies out the sort order, parts name, unit, and value and memo flags. It inflates the row
 * layout without a parent and keeps the activity, inflater and a MemoDatabase, which listeners
 * such as RecordEditClickListener use later.
 */
package daily;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import app.memo.MemoDatabase;

import java.util.ArrayList;
import java.util.List;

public final class PartItemHolder {
    public final MainActivity activity;

    public final LayoutInflater inflater;

    public final View itemView;

    public final int index;

    public final boolean isMemo;

    public final MemoDatabase database;

    public final String parts;

    public final String partSortOrder;

    public int partCount = 0;

    public final boolean isValue;

    public final List partList;

    public final String unit;

    public PartItemHolder(String day, int index, MainActivity activity, int partCount, ArrayList partList) {
        this.index = index;
        // index must lie within partList and the element there must be a Bundle, or construction
        // throws.
        Bundle data = (Bundle) partList.get(index);
        this.activity = activity;
        this.partCount = partCount;
        this.partList = partList;
        this.partSortOrder = data.getString("PartSortOrder");
        this.parts = data.getString("PARTS");
        data.getString("dateFormat", "");
        // When a flag is absent from the Bundle it defaults to true.
        this.isValue = data.getBoolean("isValue", true);
        this.isMemo = data.getBoolean("isMemo", true);
        data.getBoolean("isGraph", true);
        data.getString("dateFormat_Daily", "MM/dd");
        data.getString("timeFormat_Daily", "HH時");
        data.getBoolean("isDate_Daily", false);
        data.getBoolean("isTime_Daily", false);
        this.unit = data.getString("unit");
        this.inflater = LayoutInflater.from(activity);
        // Inflated with a null parent, so the root's layout parameters are not applied from any
        // container.
        this.itemView = inflater.inflate(R.layout.trainning_menu_item_fragment_on_part_daily, null);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        defaultSharedPreferences.edit();
        defaultSharedPreferences.getInt("ID", 0);
        this.database = new MemoDatabase(activity);
    }
}
