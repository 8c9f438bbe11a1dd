/*
 * Starts the restore side: a screen whose button opens the system picker for openable text files.
 * The chosen file's display name decides what happens next. If it contains this app's package
 * name, as the export name ModelChange_<package>_... does, the restore confirmation dialog opens
 * with the file's URI and name. Any other name opens the error dialog. fileName is kept on the
 * activity because the confirmation fragment reads activity.fileName when it starts the import.
 * The two button handlers are bound from the layout XML.
 */
package app.yut.bloodtestbook.model_change;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.BaseActivity;
import app.yut.bloodtestbook.R;

public class Scroling_ModelChange_Restore_R2_1_Activity_FileSelect extends BaseActivity {

    /**
     * Sent with the picker launch and checked in onActivityResult, so only that result is handled.
     */
    public final int requestCode = 2552;            // アクティビティの選択時に使用するコード 任意の整数
    /**
     * Display name of the last picked file, read later by the confirmation fragment through this
     * activity.
     */
    public String fileName = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_model_change_fileselect);

        TextView textView = findViewById(R.id.message);
        // The package name fills the format argument of the model_change_destination_restore
        // string.
        textView.setText(getString(R.string.model_change_destination_restore,getPackageName()));

        String title = getString(R.string.data_copy);
        setTitle(title);

    }

    /**
     * 　「ファイルの選択」ボタンのonClickイベント
     * （androidのxmlファイルで指定）
     */
    public void onClick_FileSelect(View v) {

        // ファイルを選択する画面を開く

        // 読み込むファイルの MIME型を指定 OPENABLE(開くことができるもの)カテゴリーを指定
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT); //ACTION_GET_CONTENT を指定
        intent.setType("text/*");                                //  MIME型(ファイルの種類)を指定　
        intent.addCategory(Intent.CATEGORY_OPENABLE); // OPENABLE(開くことができるもの)カテゴリーを指定
        // The picker is wrapped in a chooser titled "Select", and its result comes back to
        // onActivityResult with this requestCode.
        startActivityForResult(Intent.createChooser(intent, "Select"), requestCode);//アプリの選択

    }
    /**
     * 　画面を閉じるボタンのonClickイベント
     * （androidのxmlファイルで指定）
     */
    public void onClick_Close(View v) {
        finish();
    }

    //アクティビティの呼び出し結果取得
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Results with another request code, or picks the user cancelled, are ignored.
            if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // uri は、選択されたものをさすURI(Uniform ResourceIdentifier)クラスのデータ。
                    // 　選択された値により、さす値は変化する。
                    Uri uri = data.getData();

                    ContentResolver cr = getContentResolver();
                    // Queries the picked document so that its display name can be read from the
                    // first row.
                    Cursor c = cr.query(uri, null, null, null, null, null);
                    try {
                        // A null or empty cursor shows no dialog at all.
                        if (c != null && c.moveToFirst()) {
                            //ファイル名を取得
                            fileName = c.getString(c.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
                            String this_app_package_name = getPackageName();
                            // Only the name is checked, not the content. For example,
                            // "ModelChange_<package>_..._1405.csv" passes and "notes.txt" gets the
                            // error dialog.
                            if (fileName.contains(this_app_package_name)) {
                                //ダイアログを開く
                                Scroling_ModelChange_Restore_R2_2_FileDialogFragment newFragment = new Scroling_ModelChange_Restore_R2_2_FileDialogFragment();
                                // The URI and name go as fragment arguments, which a recreated
                                // fragment gets back.
                                Bundle args = new Bundle();
                                args.putParcelable("URI", uri);
                                args.putString("FILE_NAME", fileName);
                                newFragment.setArguments(args);
                                newFragment.show(getSupportFragmentManager(), "Scroling_ModelChange_Restore_R2_2_FileDialogFragment");
                            } else {

                                DialogFragment newFragment = new Scroling_ModelChange_Restore_R2_2_FileDialogFragment_Error();
                                newFragment.show(getSupportFragmentManager(), "error");
                            }

                        }
                    } finally {
                        // The cursor is closed in finally, so it is released even if reading the
                        // name or showing a dialog throws.
                        if (c != null) c.close();
                    }



                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
