/*
 * Confirms and performs deletion of one item, named by the PARTS argument and placed at the
 * PartSortOrder position. onCreate opens MemoDatabase. onCreateDialog shows the name and the count
 * of self-measurement records tied to it. On Delete, onClick first moves each later item up one
 * place, then deletes the item, resets the Select_item_monthly preference and refreshes the
 * Table_1_top_monthly fragment. Sort orders are compared as integers but written back as
 * nine-digit zero-padded strings.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_menu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Table_1_top_monthly;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class Dialog_menu_delete_item_self3 extends DialogFragment
        implements DialogInterface.OnClickListener {

    public AlertDialog.Builder dialogBuilder;
    /**
     * Created in onCreate, which runs before onCreateDialog, so it is ready when the record count
     * is read.
     */
    public MemoDatabase database;
    public String oldName = "";
    /**
     * Sort position of the item being deleted, as a decimal string. It must parse as an int, or
     * onClick throws NumberFormatException.
     */
    public String sortOrder = "";
    public Bundle args;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        database = new MemoDatabase (getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Arguments must be present here. PARTS falls back to "", but PartSortOrder has no
        // default.
        args = getArguments();

        // 旧名称(キー)
        oldName =  args.getString("PARTS","");
        sortOrder =  args.getString("PartSortOrder");
        // 項目に紐づく自己測定記録の件数取得
        int recordTotal = database.countSelfMeasurementRecords(oldName);

        dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setTitle (getString (R.string.delete));

        // 情報用メッセージ設定
        String infoMessage2 = getString(R.string.delete_message);

        dialogBuilder.setMessage(oldName + "\n" + infoMessage2);

        dialogBuilder.setPositiveButton (getString (R.string.delete),  this);
        dialogBuilder.setNegativeButton (getString (R.string.cancel),  this);

        LayoutInflater inflater = LayoutInflater.from (getActivity());

        @SuppressLint("InflateParams") View view
                = inflater.inflate (R.layout.dialog_menu_delete_item, null);
        TextView recordCount = view.findViewById(R.id.count);
        // Prefixing "" turns the count into text; passing the bare int to setText would be read as
        // a string resource id.
        recordCount.setText("" + recordTotal);

        dialogBuilder.setView (view);

        return dialogBuilder.create();
    }

    @Override
    public void onClick (DialogInterface dialogInterface, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {

            ArrayList<Bundle> itemList = database.getItemSummaries();
            String oldRSortPart, newRSortPart;
            String vPARTS, vPartSortOrder;
            //項目順DB更新

            for (Bundle recordSelf : itemList) {

                vPARTS = recordSelf.getString("PARTS");
                vPartSortOrder=recordSelf.getString("PartSortOrder");

                // アップデート用フォーマットに変更
                int newOrder = Integer.parseInt(vPartSortOrder) - 1;
                // Both orders are padded to nine digits, so order 4 gives "000000004" as the old
                // value and "000000003" as the new one.
                oldRSortPart = String.format ("%09d", Integer.parseInt(vPartSortOrder));
                newRSortPart = String.format ("%09d", newOrder);

                int pressedRecord = Integer.parseInt(sortOrder);

                // Only items after the deleted one move up. With items at 1 to 5 and item 3
                // deleted, 4 and 5 become 3 and 4. Item 3 itself fails the strict greater-than
                // test and is removed by the delete that follows this loop, so no gap is left.
                if (Integer.parseInt(vPartSortOrder) > pressedRecord) {

                    // 項目の順番を更新
                    database.updateItemPart(vPARTS, oldRSortPart, newRSortPart);

                }

            }

            // 削除処理
            database.deleteSelfMeasurementItem(oldName);
            // After the delete, the monthly selection is reset to the first item left, or to
            // nothing when no item is left.
            ArrayList<String> itemListRefresh = database.getTopItemNames();

            // Preferencesに格納(1項目目）
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editor = preferences.edit();
            // The isEmpty check guards get(0), so deleting the last item stores "" instead of
            // throwing.
            editor.putString("Select_item_monthly", itemListRefresh.isEmpty() ? "" : itemListRefresh.get(0));
            editor.commit();

            // The host must be MainActivity. The table is redrawn only after both the database and
            // the preference have changed.
            MainActivity mainActivity = (MainActivity) getActivity();
            Table_1_top_monthly dateTableFragment =
                    (Table_1_top_monthly)mainActivity.getSupportFragmentManager()
                            .findFragmentByTag("Table_1_top_monthly");

            dateTableFragment.refreshTable();

        }

    }


}
