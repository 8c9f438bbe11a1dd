/*
 * Lists the item names in a dialog and starts the add-record flow for the tapped item, handing its
 * detail Bundle to the next step as arguments. A tap opens the date step. A long press stamps the
 * current time as TIMESTAMP, skips the date step, and opens the value step, the memo step or the
 * final decision dialog depending on the item's isValue and isMemo flags. Each path queues its
 * next dialog and then dismisses this one.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.window.layout.Clock;

import app.yut.bloodtestbook.R;

import androidx.appcompat.app.AlertDialog;

import app.memo.MemoDatabase;

import java.util.ArrayList;

public class Dialog_add_record_1_select_item extends DialogFragment implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    //ダイアログ専用
    public MemoDatabase database;
    /**
     * Detail Bundles of the items, looked up by the tapped list position.
     */
    public ArrayList items;
    public AlertDialog.Builder builder;
    /**
     * The Bundle taken from items is itself passed on as arguments, so keys added here, such as
     * TIMESTAMP, also change the entry held in items.
     */
    public Bundle selectedItem;
    public boolean valueEnabled;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.database = new MemoDatabase(getActivity());
        ArrayList itemNames = this.database.getTopItemNames();
        // A tapped row's position indexes this list, so it must be in the same order as itemNames.
        this.items = this.database.getItemDetails();
        this.builder = new AlertDialog.Builder(getActivity());
        this.builder.setTitle(getString(R.string.select_item));
        // onClick is empty, so Cancel only closes the dialog, which AlertDialog does by itself for
        // its buttons.
        this.builder.setNegativeButton(getString(R.string.cancel), this);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.self_3_dialog_add_record_1_selectitem, null);
        ListView listView = layout.findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, itemNames));
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        this.builder.setView(layout);
        setCancelable(true);
        return this.builder.create();
    }

    @Override
    // リストをクリックしたら  Dialog_add_record_2_date_full_screen へ移行
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        selectedItem = (Bundle) items.get(position);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The transaction adds the next step into the dialog_fragment container and goes on the
        // back stack, so Back returns to the screen below it.
        BackStackRecord beginTransaction = new BackStackRecord(fragmentManager);
        // 開くトランジションを設定
        beginTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
        Fragment dialog_add_record_2 = new Dialog_add_record_2_date_full_screen();
        dialog_add_record_2.setArguments(selectedItem);
        beginTransaction.doAddOp(R.id.dialog_fragment, dialog_add_record_2, null, 1);
        beginTransaction.addToBackStack();
        // false means state loss is not allowed, the same as an ordinary commit.
        beginTransaction.commitInternal(false);
        // Dismissed after the transaction is queued, so the flow continues in the new fragment.
        dismissInternal(false, false);
    }

    @Override
    // リストを長押しをしたら  Dialog_add_record_2_date_full_screen をスキップして次のダイアログへ移行
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        selectedItem = (Bundle) items.get(position);
        // On a long press, Clock.nowTimestamp() is stored as TIMESTAMP in place of a date chosen in the date
        // step.
        String timestamp = Clock.nowTimestamp();
        selectedItem.putString("TIMESTAMP", timestamp);
        // この部位にバリューを表示する
        valueEnabled = selectedItem.getBoolean("isValue", true);
        boolean memoEnabled = selectedItem.getBoolean("isMemo", true);
        // バリュー有り
        if (valueEnabled) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            BackStackRecord beginTransaction = new BackStackRecord(fragmentManager);
            // 開くトランジションを設定
            beginTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
            Fragment dialog_add_record_3 = new Dialog_add_record_3_full_screen();
            dialog_add_record_3.setArguments(selectedItem);
            beginTransaction.doAddOp(R.id.dialog_fragment, dialog_add_record_3, null, 1);
            beginTransaction.addToBackStack();
            beginTransaction.commitInternal(false);
            // バリュー無し・メモ有り
        } else if (!valueEnabled && memoEnabled) {
            // The value step is skipped, so VALUE is set to an empty string for the later steps.
            selectedItem.putString("VALUE", "");

            FragmentManager fragmentManager2 = getActivity().getSupportFragmentManager();
            BackStackRecord beginTransaction2 = new BackStackRecord(fragmentManager2);
            // 開くトランジションを設定
            beginTransaction2.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
            // インプットメモにデータを渡してあげる
            Fragment dialog_add_record_4 = new Dialog_add_record_4_input_memo_full_screen();
            dialog_add_record_4.setArguments(selectedItem);
            beginTransaction2.doAddOp(R.id.dialog_fragment, dialog_add_record_4, null, 1);    // ！追加時の replace や add は、１と引数を入れる！
            beginTransaction2.addToBackStack();
            beginTransaction2.commitInternal(false);
            // バリュー無し・メモ無し
        } else if (!valueEnabled && !memoEnabled) {
            Dialog_add_record_5_dicision dialog_add_record_5_dicision = new Dialog_add_record_5_dicision();
            selectedItem.putString("VALUE", "");
            // VALUE and MEMO1 are both blanked since neither input step runs.
            selectedItem.putString("MEMO1", "");
            dialog_add_record_5_dicision.setArguments(selectedItem);
            // This step is shown as its own dialog rather than added to the container.
            dialog_add_record_5_dicision.show(getActivity().getSupportFragmentManager(), "record_4_dicision");
        }
        dismissInternal(false, false);
        // Returning false reports the long click as not consumed.
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

}
