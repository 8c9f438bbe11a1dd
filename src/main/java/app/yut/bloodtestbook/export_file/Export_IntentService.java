/*
 * Runs the export on IntentService's worker thread. It reads the choices from the "Bundle" extra,
 * then queries the item's self-measurement records, either the whole history or one month. It
 * writes them as CSV rows in the app's external files directory and broadcasts
 * EXPORT_Service_Action with the written path. filePath is shared between the write and that
 * broadcast, and the receiver opens the share dialog only when the path is non-empty. The
 * broadcast is also sent when no rows are found.
 */
package app.yut.bloodtestbook.export_file;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import csv.CsvFileWriter;

import app.memo.MemoDatabase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class Export_IntentService extends IntentService {
    /**
     * Reset to null at the start of each intent, because one service instance handles queued
     * intents one after another.
     */
    public String filePath;

    public final String fileSeparator = File.separator;


    public Export_IntentService() {
        super("");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Export_DialogFragment_Record_4_dicision puts its whole arguments bundle under this key.
        Bundle mBundle = intent.getExtras().getBundle("Bundle");

        String timestamp = mBundle.getString("TIMESTAMP");
        String add_name = mBundle.getString("ADD_NAME");
        String charset = mBundle.getString("OS");
        String allMemo = mBundle.getString("ALL_MEMO");
        String file_name = mBundle.getString("FILE_NAME");
        String item_name = mBundle.getString("ITEM_NAME");
        filePath = null;
        Log.v("Export_IntentService","[timestamp] "+timestamp+" [add_name]" +add_name+" [文字コード]"+charset+" "+allMemo);

        MemoDatabase memoDatabase = new MemoDatabase(this);
        // 値はプレースホルダで渡す
        String sql ="";
        String[] sqlArgs;
        // An empty TIMESTAMP, as after an All choice, drops the month filter. Otherwise "Y-03"
        // becomes the LIKE prefix "Y-03%". Both queries sort by TIMESTAMP in ascending order, so
        // the CSV rows come out in time order.
        if (TextUtils.isEmpty(timestamp)) {
            sql = "Select TIMESTAMP,FOOD3,FOOD4,FOOD5 from T_FOOD_MEMO"+
                    "  WHERE   FOOD1 = 'Self-measurement-record' and FOOD3 = ?  ORDER BY (TIMESTAMP) ASC";
            sqlArgs = new String[]{String.valueOf(item_name)};
        }else{
            sql = "Select TIMESTAMP,FOOD3,FOOD4,FOOD5 from T_FOOD_MEMO"+
                    "  WHERE   FOOD1 = 'Self-measurement-record' and FOOD3 = ? " +
                    "AND TIMESTAMP LIKE ?  ORDER BY (TIMESTAMP) ASC";
            sqlArgs = new String[]{String.valueOf(item_name), timestamp + "%"};
        }
        ArrayList<String[]> rows = new ArrayList<>();
        File file = null;
        try {
            SQLiteDatabase db = memoDatabase.getReadableDatabase();
            Cursor c = db.rawQuery(sql, sqlArgs);
            if (c.getCount() > 0) {
                c.moveToFirst();
                boolean hasNext;
                do {
                    // Each row keeps the four selected columns in query order: TIMESTAMP, FOOD3,
                    // FOOD4, FOOD5.
                    String[] row = new String[4];
                    row[0] = c.getString(0);
                    row[1] = c.getString(1);
                    row[2] = c.getString(2);
                    row[3] = c.getString(3);
                    rows.add(row);
                    hasNext = c.moveToNext();
                } while (hasNext);

                c.close();
            } else {
                // Null, not an empty list, is the signal below that there is nothing to write.
                rows = null;
                c.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

//ArrayListが０だと処理を終了
        if (rows != null) {
            //ファイル名

            String packageName = this.getPackageName();
            // FILE_NAME comes from the confirmation dialog, and the separator makes the file a
            // direct child of the external files directory.
            String file_name_true =  fileSeparator + file_name ;
            // 外部ストレージにファイルエクスポート
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // マウントされていない場合は何もしない
            } else {
                //ファイルが保存されているディレクトリパス
                filePath = getApplicationContext().getExternalFilesDir(null).getPath();
                filePath = filePath + file_name_true;
                //ディレクトリパスの親パス部分のみを作成
                file = new File(filePath);
                // Creates any missing parent directories before the stream opens the file.
                file.getParentFile().mkdirs();
            }
            // Without mounted storage there is no file to write or scan.
            if (file != null) {
                CsvFileWriter csvWriter;
                try {
                    // The file is opened in append mode and encoded with the OS charset from the
                    // bundle, which the confirmation step sets to UTF-8. The second-level time
                    // stamp in the name normally makes each file new.
                    csvWriter = new CsvFileWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), charset)));

                    for (int i = 0; i < rows.size(); i++) {
                        csvWriter.writeRow(rows.get(i)); // Append line
                    }
                    csvWriter.close();

                } catch (IOException e) { e.printStackTrace(); filePath = null; }


                //ファイルからUriを生成
                Uri uri = Uri.fromFile(file);
                //メディアスキャンを要求
                sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
            }
        }
        // 終了
        Intent doneIntent = new Intent();

        doneIntent.putExtra("EXPORT_END","DONE EXPORT");
        // filePath is set only when rows exist, storage is mounted and the file is written;
        // otherwise null is broadcast.
        doneIntent.putExtra("EXPORT_FILE_PATH", filePath);
        // This is the same action the receiver matches to open the share dialog.
        doneIntent.setAction("EXPORT_Service_Action");
        sendBroadcast(doneIntent);
    }

}
