/*
 * Builds the view for one part. The constructor reads the part's Bundle and inflates the root
 * layout, and buildPartsList fills it with a title row and the newest saved records for that part,
 * read from SQLite. The click, long-click and drag listeners created here hold this object and
 * read its public fields when they fire. buildPartsList clears the list first, so calling it again
 * refreshes the view.
 */
package partview;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import app.bloodtest.graph.DataHelper;
import app.memo.MemoDatabase;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.appcompat.widget.MergedClickListener;

public
final
class PartView {

    public final MainActivity activity;
    public final LayoutInflater inflater;
    public final MemoDatabase database;
    public final View rootView;

    public int partCount = 0;
    public final int partIndex;
    public final String partName;
    public final boolean showMemo;
    public final boolean showDate;
    public final boolean showValue;

    public final String description;
    public final String unit;
    public final String valueMax;
    public final String valueMin;
    public final Bundle partBundle;
    /**
     * Text form of the part's position, taken from PartSortOrder. The drag handlers parse it as an
     * integer where 1 means the first Bundle of partList.
     */
    public final String sortOrder;

    /**
     * The whole ordered part list, kept so that a drop can look up other parts' names by position.
     */
    public final List<Bundle> partList;

    /**
     * partIndex must be a valid index into partList, since the Bundle there becomes partBundle.
     */
    public PartView(int partIndex, MainActivity activity, int partCount, ArrayList<Bundle> partList) {

        this.partIndex = partIndex;
        partBundle = partList.get(partIndex);
        this.activity = activity;
        this.partCount = partCount;
        this.partList = partList;
        sortOrder = partBundle.getString("PartSortOrder");

        partName = partBundle.getString("PARTS");
        showValue = partBundle.getBoolean("isValue", true);
        showMemo = partBundle.getBoolean("isMemo", true);

        partBundle.getBoolean("isGraph", true);
        partBundle.getString("dateFormat", "");

        showDate = partBundle.getBoolean("isDate_Item",false);

        partBundle.getBoolean("isTime_Item", false);
        partBundle.getString("dateFormat_Item", "MM/dd");

        // Missing text keys fall back to empty strings, which buildPartsList treats as absent.
        description = partBundle.getString("description","");
        valueMax = partBundle.getString("valueMax","");
        valueMin = partBundle.getString("valueMin","");
        unit = partBundle.getString("unit","");


        inflater = LayoutInflater.from(activity);

        // Inflated without a parent, so the caller must add rootView to its own container.
        rootView = inflater.inflate(R.layout.trainning_menu_item_fragment_on_part, null);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor edit = prefs.edit();

        int id = prefs.getInt("ID", 0);

        database = new MemoDatabase(activity);
    }

    public void buildPartsList(){

        final LinearLayoutCompat itemListLinearLayout =
                rootView.findViewById(R.id.training_menu_parts_list);

        // Removing the old rows first lets a repeated call rebuild the list instead of appending
        // duplicates.
        itemListLinearLayout.removeAllViews();

        View partTitle = inflater.inflate(R.layout.parts_title, null);

        final TextView title =
                partTitle.findViewById(R.id.title);
        title.setText("" +  partName);

        // The title opens the description screen only when at least one of description, valueMax
        // or valueMin is non-empty. The non-short-circuit | gives the same result here as ||.
        if(!TextUtils.isEmpty(description) |
                !TextUtils.isEmpty(valueMax) |
                !TextUtils.isEmpty(valueMin))
        {
            title.setOnClickListener(new PartClickListener(this, 0));
        }

        final TextView descriptionView =
                partTitle.findViewById(R.id.description);

        if(TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.GONE);
        }else{
            descriptionView.setText("" + description);
        }

        // The title is both drag source and drop target: a long press drags this part's sort
        // order, and a drop on it moves the dragged part to this position.
        title.setOnLongClickListener(new PartLongClickListener(this, title,0));

        title.setOnDragListener(new PartDragListener(0,this));

        Button btnPartmenu =
                partTitle.findViewById(R.id.parts_title_menu_button);

        btnPartmenu.setOnClickListener(new MergedClickListener(4, this, btnPartmenu));


        Button btnAddRecord =
                partTitle.findViewById(R.id.btn_add_record);

        // Mode 1 opens the add-record screen for this part.
        btnAddRecord.setOnClickListener(new PartClickListener(this, 1));

        itemListLinearLayout.addView(partTitle);

        final ArrayList<Bundle> recordsList = new ArrayList<Bundle>();

        {
            DataHelper settings = database.settings;

            String storedId = String.valueOf(settings.getStoredId());
            // Falls back to 3 rows when RECORD_SHOW_NUMBER was never saved.
            int recordShowNumber = ((SharedPreferences) settings.prefs).getInt("RECORD_SHOW_NUMBER", 3);

            // Returns the newest 'Self-measurement-record' rows whose FOOD2 is the stored ID and
            // FOOD3 is this part's name. For example, with a setting of 3 and five matching rows,
            // only the three latest come back. The limit is an int, so it is concatenated into the
            // SQL while the two text values are bound.
            String sql = "SELECT " +
                    "strftime('%Y-%m-%d %H:%M:%S',TIMESTAMP) " +
                    ",FOOD3" +
                    ",FOOD4" +
                    ",FOOD5" +
                    ", NO" +
                    " FROM T_FOOD_MEMO WHERE FOOD1 = 'Self-measurement-record'" +
                    " and FOOD2 = ?" +
                    " and FOOD3 = ?" +
                    " " +
                    "  ORDER BY TIMESTAMP DESC LIMIT " + recordShowNumber;
            SQLiteDatabase db = database.getReadableDatabase();
            Cursor cursor = db.rawQuery(sql, new String[]{storedId, String.valueOf(partName)});

            // An empty result leaves recordsList empty, so only the title row is shown.
            if (cursor.getCount() > 0) {

                cursor.moveToFirst();

                boolean hasRow = true;
                while (hasRow) {

                    Bundle recordBundle = new Bundle();
                    // Column order follows the SELECT: 0 is the formatted timestamp, 1 is FOOD3
                    // (the part name, given the WHERE), 2 is FOOD4 as the value, 3 is FOOD5 as the
                    // memo, and 4 is NO.
                    recordBundle.putString("TIMESTAMP", cursor.getString(0));
                    recordBundle.putString("NAME", cursor.getString(1));
                    recordBundle.putString("VALUE", cursor.getString(2));
                    recordBundle.putString("MEMO", cursor.getString(3));
                    recordBundle.putString("NO", cursor.getString(4));

                    recordsList.add(recordBundle);
                    hasRow = cursor.moveToNext();

                }
            }
            cursor.close();
            database.getWritableDatabase().close();
        }

        for(int i=0;i< recordsList.size();i++){

            final Bundle record = recordsList.get(i);

            View itemView = inflater.inflate(R.layout.self_itemlist_rireki_item, null);

            final TextView labelValue =
                    itemView.findViewById(R.id.value);

            final TextView labelMemo = itemView.findViewById(R.id.memo);
            record.getString("TIMESTAMP");
            final String timestamp = record.getString("TIMESTAMP");
            TextView labelDate = itemView.findViewById(R.id.date);

            if(showDate) {

                labelDate.setVisibility(View.VISIBLE);

                // This pattern matches the strftime output of the query, so timestamps read above
                // parse.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                String output = null;
                try {

                    Date dateTime = dateFormat.parse(timestamp);

                    Locale locale = Locale.getDefault();

                    String skeleton = "MMM yyyy dd";

                    // The skeleton only names the fields (month name, year, day), and Android
                    // picks their order and separators for the device locale.
                    String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton);

                    DateFormat localeFormat = new SimpleDateFormat(pattern, locale);
                    output = localeFormat.format(dateTime);

                } catch (ParseException e) {

                    // A timestamp that does not match the pattern stops the build with an
                    // unchecked exception.
                    throw new RuntimeException(e);
                }

                labelDate.setText(output);

                // Tapping the date opens the date editor with this record's Bundle.
                labelDate.setOnClickListener(new RecordClickListener(this, record, 0));
            }else{
                labelDate.setVisibility(View.GONE);
            }


            if(showValue) {
                // Joins value and unit with one space, e.g. VALUE "5.2" and unit "mg/dL" show as
                // "5.2 mg/dL".
                labelValue.setText("" + record.getString("VALUE") + " " + unit);
                labelValue.setOnClickListener(new RecordClickListener(this, record, 1));
            }else{
                labelValue.setVisibility(View.GONE);
            }

            if(showMemo) {
                labelMemo.setText("" + record.getString("MEMO"));
            }else{
                labelMemo.setVisibility(View.GONE);
            }

            // The memo line is always hidden
            labelMemo.setVisibility(View.GONE);

            Button menu =
                    itemView.findViewById(R.id.menu_btn);

            // Mode 2 opens the record popup menu.
            menu.setOnClickListener(new RecordClickListener(this, record, 2));

            itemListLinearLayout.addView(itemView);

        }
    }
}
