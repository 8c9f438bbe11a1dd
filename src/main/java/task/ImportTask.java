/*
 * Restores a model-change file, already read into rows, on a background thread. onPreExecute sizes
 * the progress bar to the row count. doInBackground writes every DATA row into T_FOOD_MEMO and
 * every settings row into the default preferences, reporting after each row. onPostExecute opens
 * the complete dialog with the inserted count. Table changes run in one transaction, and
 * preferences are committed only after that block ends without an exception, so a failing import
 * throws before any setting is saved.
 */
package task;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.model_change.Scroling_ModelChange_Restore_R2_1_Activity_FileSelect;
import app.yut.bloodtestbook.model_change.Scroling_ModelChange_Restore_R2_4_FileSelectDialogFragment_complete;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Restores a model-change file read as CSV rows: "DATA" rows (TIMESTAMP, FOOD1..FOOD21) replace the
 * table's rows, "settings" rows (key, value) go back into the default preferences with their types,
 * other rows are skipped. Shows the progress, then the complete dialog with the number of DATA rows.
 */
public class ImportTask extends AsyncTask<Void, Integer, Integer> {

    /** Settings the app keeps as int; the file holds every value as text. */
    static final List<String> INT_KEYS = Arrays.asList("ID", "SELF_YEAR", "SELF_MONTH", "SELF_DAY", "M_YEAR",
            "M_MONTH", "M_DAY", "Date_tab_position", "Self_tab_position", "RECORD_SHOW_NUMBER", "DB_No", "KEY_YEAR",
            "KEY_MONTH", "KEY_DAY", "KEY_ID", "NO", "No", "PAGER_POSITION", "MUSCLE_DEGREE", "M_YEAR_PAGER",
            "M_MONTH_PAGER", "M_DAY_PAGER");

    public final ProgressBar progressBar;
    public final TextView textView;
    public final ArrayList<String[]> rows;
    public final Scroling_ModelChange_Restore_R2_1_Activity_FileSelect activity;
    public final String fileName;

    public ImportTask(ProgressBar progressBar, TextView textView, ArrayList<String[]> rows,
                      Scroling_ModelChange_Restore_R2_1_Activity_FileSelect activity, String fileName) {
        this.progressBar = progressBar;
        this.textView = textView;
        this.rows = rows;
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    protected void onPreExecute() {
        progressBar.setMax(rows.size());
        progressBar.setProgress(0);
        textView.setText("0 / " + rows.size());
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        int count = 0;
        boolean hasData = false;
        // A first pass decides whether the file has any DATA row. Only then is the table emptied,
        // so a file holding settings alone leaves the existing records in place.
        for (String[] row : rows) {
            hasData |= row.length > 0 && "DATA".equals(row[0]);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Snapshot of the stored values, read before any edit, so each setting keeps the type its
        // key already has.
        Map<String, ?> current = prefs.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        SQLiteDatabase db = new MemoDatabase(activity).getWritableDatabase();
        db.beginTransaction();
        try {
            // The new install's default items are replaced by the file's rows, so each item is there once.
            if (hasData) {
                db.execSQL("DELETE FROM T_FOOD_MEMO");
            }
            SQLiteStatement insert = db.compileStatement("INSERT INTO T_FOOD_MEMO (TIMESTAMP,FOOD1,FOOD2,FOOD3,FOOD4,FOOD5,"
                    + "FOOD6,FOOD7,FOOD8,FOOD9,FOOD10,FOOD11,FOOD12,FOOD13,FOOD14,FOOD15,FOOD16,FOOD17,FOOD18,FOOD19,FOOD20,"
                    + "FOOD21) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // Rows are handled in list order. Progress counts every row, whether DATA, settings or
            // skipped, so the bar ends at rows.size().
            for (int i = 0; i < rows.size(); i++) {
                String[] row = rows.get(i);
                if (row.length > 0 && "DATA".equals(row[0])) {
                    insert.clearBindings();
                    // Cell col binds to parameter col: cell 0 is the DATA tag, cell 1 is TIMESTAMP
                    // and cells 2 to 22 are FOOD1 to FOOD21. Missing cells get null, so a
                    // five-cell row fills TIMESTAMP and FOOD1 to FOOD3 and leaves FOOD4 to FOOD21
                    // null; cells past 22 are ignored.
                    for (int col = 1; col <= 22; col++) {
                        if (col < row.length && row[col] != null) {
                            insert.bindString(col, row[col]);
                        } else {
                            insert.bindNull(col);
                        }
                    }
                    insert.executeInsert();
                    count++;
                } else if (row.length >= 3 && "settings".equals(row[0]) && row[1] != null) {
                    // A settings row needs key and value cells and a non-null key; a null value is
                    // passed on as an empty string.
                    putSetting(editor, current.get(row[1]), row[1], row[2] == null ? "" : row[2]);
                }
                publishProgress(i + 1);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // commit writes synchronously, which on this background thread does not hold up the UI.
        editor.commit();
        return count;
    }

    /**
     * Picks the type for one setting. The type of the value already stored under key wins. A key
     * with no stored value becomes an int if it is in INT_KEYS, a boolean if the text is exactly
     * true or false, and a string otherwise. So a missing SELF_YEAR with text 12 is stored as int
     * 12, while a stored Boolean given yes becomes false, because parseBoolean accepts only true,
     * ignoring case.
     */
    static void putSetting(SharedPreferences.Editor editor, Object old, String key, String value) {
        try {
            if (old instanceof Integer || (old == null && INT_KEYS.contains(key))) {
                editor.putInt(key, Integer.parseInt(value));
            } else if (old instanceof Boolean || (old == null && ("true".equals(value) || "false".equals(value)))) {
                editor.putBoolean(key, Boolean.parseBoolean(value));
            } else {
                editor.putString(key, value);
            }
        } catch (NumberFormatException e) {
            // A number setting that does not read as one keeps its current value.
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the UI thread with the number of rows handled so far.
        progressBar.setProgress(values[0]);
        textView.setText(values[0] + " / " + rows.size());
    }

    @Override
    protected void onPostExecute(Integer count) {
        Bundle args = new Bundle();
        // COUNT_IMPORT is the number of DATA rows inserted, not the number of rows read.
        args.putInt("COUNT_IMPORT", count);
        Scroling_ModelChange_Restore_R2_4_FileSelectDialogFragment_complete dialog =
                new Scroling_ModelChange_Restore_R2_4_FileSelectDialogFragment_complete();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "complete");
    }
}
