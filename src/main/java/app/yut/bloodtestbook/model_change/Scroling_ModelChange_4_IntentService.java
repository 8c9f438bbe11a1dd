/*
 * Runs on the IntentService worker thread and writes the memo table plus most shared preferences
 * to one UTF-8 CSV file. Each T_FOOD_MEMO row, ordered by TIMESTAMP, becomes "DATA" followed by
 * columns 1 to 22. Each preference entry becomes "settings", key, value, except APPCOUNTER_YMD and
 * keys containing run_count. The target path is rebuilt from the external files directory and
 * FILE_NAME. After writing, the service asks the media scanner to index the file. It then
 * broadcasts MODEL_CHANGE_Service_Action_debetes with EXPORT_END and EXPORT_FILE_PATH, the path
 * being set to null if writing threw.
 */
package app.yut.bloodtestbook.model_change;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;

import app.memo.MemoDatabase;

import csv.CsvWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class Scroling_ModelChange_4_IntentService extends IntentService {

    /**
     * Filled from each handled intent; exportPath is what the final broadcast reports.
     */
    public String fileName,storage,exportPath;
    public final String separator = File.separator;

    /**
     * A constructor is required, and must call the super <code>IntentService(String)</code>
     * constructor with a name for the worker thread.
     */
    public Scroling_ModelChange_4_IntentService() {
        // Passes an empty name for the worker thread.
        super("");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // The extras must hold the Bundle sent by the decision dialog, which carries FILE_NAME and
        // STORAGE.
        Bundle args = extras.getBundle("Bundle");
        fileName = args.getString("FILE_NAME");
        storage = args.getString("STORAGE");
        args.getString("PATH");

        //SQLに保存されている記録を取得
        String sql = "";
        MemoDatabase memo_db = new MemoDatabase(this);
        ArrayList<String[]> data = new ArrayList<>();
        try {
            SQLiteDatabase db = memo_db.getReadableDatabase();
            // SELECT * keeps the table's column order. Index 0 is skipped and indices 1 to 22 are
            // copied, so the table needs at least 23 columns.
            sql = "Select * from T_FOOD_MEMO ORDER BY (TIMESTAMP) ASC";
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int cur = 0; cur < cursor.getCount(); cur++) {
                    // Each output row has 23 cells: the "DATA" marker in front, then columns 1 to
                    // 22 read as strings.
                    data.add(new String[] {"DATA",cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.getString(10),
                            cursor.getString(11),
                            cursor.getString(12),
                            cursor.getString(13),
                            cursor.getString(14),
                            cursor.getString(15),
                            cursor.getString(16),
                            cursor.getString(17),
                            cursor.getString(18),
                            cursor.getString(19),
                            cursor.getString(20),
                            cursor.getString(21),
                            cursor.getString(22)
                    });
                    cursor.moveToNext();
                }
                cursor.close();
                db.close();

            } else {
                // With no memo rows, data becomes null, and the settings list later becomes the
                // whole output.
                data = null;
                cursor.close();
                db.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<String[]> data_work = new ArrayList<>();

        //sharedPreferenceに保存されている設定を自動バックアップファイルに追加
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor editor = pref.edit();
        Map<String, ?> map = pref.getAll();
        Iterator<?> iterator = map.keySet().iterator();

        ArrayList<String[]> data_settings = new ArrayList<>();
        while( iterator.hasNext() ) {
            String key = (String) iterator.next();
            // toString flattens ints, booleans and string sets to text, so the file keeps only
            // each value's printed form.
            String value = map.get(key).toString();

            // These keys are skipped, so the counters stored under them are not carried into the
            // file.
            if (key.equals("APPCOUNTER_YMD") || key.contains("run_count") ) {
                continue;
            }else{
                data_settings.add(new String[] {"settings",key,value});
            }
        }

        // File order is all memo rows first and then all settings rows. With no memo rows, the
        // file holds only settings rows.
        if (data != null) {
            data.addAll(data_work);
            data.addAll(data_settings);
        }else if (data == null){
            data_settings.addAll(data_work);
            data = data_settings;
        }

        File exportFile = null;
        // The file goes to the app's external files directory plus separator and fileName, but
        // only when external storage is mounted. Otherwise exportFile stays null.
        if (storage.equals("EXTERNAL_STORAGE")) {

            Context context = this.getApplicationContext();
            String path_scoped_storage = "";              //端末内の「Android/data/パッケージ名/files/filename」
            String fileName_ext = "";
                String path_domain = context.getPackageName();
                String path_fileName = separator+fileName;
                fileName_ext = path_fileName;
                String storageState = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(storageState)) {
                    path_scoped_storage = context.getExternalFilesDir(null).getPath();
                    path_scoped_storage = path_scoped_storage + fileName_ext;
                    exportPath = path_scoped_storage;
                    exportFile = new File(path_scoped_storage);
                    // Creating the parent directory first lets FileOutputStream open the file even
                    // when the directory does not exist yet.
                    final File folder=exportFile.getParentFile();
                    folder.mkdirs();
                }
        }else if (storage.equals("SD_CARD")) {

        }
        // SD_CARD, or storage not mounted, leaves no file to write or scan.
        if (exportFile != null) {
            try {
                // The file is written as UTF-8, the charset the restore dialog reads it with.
                CsvWriter csvWriter = new CsvWriter(new OutputStreamWriter(new FileOutputStream(exportFile), "UTF-8"));
                for (String[] row : data) {
                    csvWriter.writeRow(row);
                }
                csvWriter.close();
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
                // Clearing exportPath makes the broadcast report a null path when the write fails.
                exportPath = null;
            }

            // The scan request is sent whether or not the write succeeded, as long as a file
            // object was made.
            Uri uri = Uri.fromFile(exportFile);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }

        // The broadcast names no target component, so any receiver registered for this action
        // string gets it.
        Intent notifyIntent = new Intent();
        notifyIntent.putExtra("EXPORT_END","DONE_MAKE_FILE_FOR_MODEL_CHANGE");
        notifyIntent.putExtra("EXPORT_FILE_PATH",exportPath);
        notifyIntent.setAction("MODEL_CHANGE_Service_Action_debetes");
        sendBroadcast(notifyIntent);
    }
}
