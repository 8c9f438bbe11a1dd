/*
 * Shows the first step of adding a record: a list dialog of item names read from T_FOOD_MEMO for
 * the stored user, each row matched by position to an item Bundle from getItemDetails. A short tap
 * opens the date step with that Bundle. A long tap stamps the Bundle with the current time and
 * skips the date step, going to value input, memo input or the confirm dialog according to its
 * isValue and isMemo flags. Every path passes the same Bundle on as fragment arguments and then
 * closes this dialog.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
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

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

// item select
public class Dialog_add_record_1_select_item extends DialogFragment implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    public AlertDialog.Builder alertBuilder;
    /**
     * Raw list whose elements are cast to Bundle in the tap handlers; it is filled in
     * onCreateDialog, so taps rely on that having run.
     */
    public ArrayList items;
    /**
     * The Bundle of the last tapped row. It is the same object held in items, so keys put into it,
     * such as TIMESTAMP, stay on that element.
     */
    public Bundle selectedItem;
    public MemoDatabase database;
    /**
     * Set only by a long tap, from the item's isValue flag, and true when the flag is absent.
     */
    public boolean valueEnabled;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        database = new MemoDatabase(getActivity());
        final List<String> itemNames = new ArrayList<>();
        String sql;
        // Returns one row per distinct FOOD3 under the fixed FOOD1 value, with the user id bound
        // to FOOD2, ordered by FOOD4 and capped at 36 rows; with no match the list is empty.
        sql = "SELECT  FOOD3  FROM T_FOOD_MEMO  WHERE  FOOD1 = 'Self-measurement-item' and  FOOD2 = ? GROUP BY FOOD3 ORDER BY FOOD4 ASC  LIMIT 36";
        Cursor cursor = database.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(database.settings.getStoredId())});
        // The count check guards moveToFirst on an empty cursor; the loop then reads column 0 of
        // each row until moveToNext returns false.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (boolean hasNext = true; hasNext; hasNext = cursor.moveToNext()) {
                itemNames.add(cursor.getString(0));
            }
        }
        cursor.close();

        database.getWritableDatabase().close();
        // The tap handlers pick from this list by the row position shown from itemNames, so
        // both must hold the same items in the same order.
        items = database.getItemDetails();
        alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setTitle(getString(R.string.select_item));
        alertBuilder.setNegativeButton(getString(R.string.cancel), this);
        alertBuilder.setMessage(getString(R.string.select_item_message));

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogLayout = inflater.inflate(R.layout.self_3_dialog_add_record_1_selectitem, null);
        ListView listView = (ListView) dialogLayout.findViewById(R.id.listview);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, itemNames);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        alertBuilder.setView(dialogLayout);
        setCancelable(true);
        return alertBuilder.create();
    }

    /**
     * Nothing to do for Cancel: the AlertDialog closes itself after calling this listener, so no
     * further step opens.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    // shorttap
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        selectedItem = (Bundle) items.get(position);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The date step is added into the dialog_fragment container and put on the back stack, so
        // Back removes it again; the Bundle is passed on with no TIMESTAMP added here.
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
        Fragment dialog = new Dialog_add_record_2_date_full_screen();
        dialog.setArguments(selectedItem);
        transaction.doAddOp(R.id.dialog_fragment, dialog, null, 1);
        transaction.addToBackStack();
        transaction.commitInternal(false);
        dismissInternal(false, false);
    }

    // longtap
    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        selectedItem = (Bundle) items.get(position);
        // The long tap skips the date step, so the record is stamped with the current time; the
        // confirm step later shows its first ten characters as the date.
        String timestamp = Clock.nowTimestamp();
        selectedItem.putString("TIMESTAMP", timestamp);
        // Missing flags count as true, so an item without isValue goes to value input.
        valueEnabled = selectedItem.getBoolean("isValue", true);
        boolean memoEnabled = selectedItem.getBoolean("isMemo", true);
        // Exactly one branch runs: value input when isValue is true, else memo input when isMemo
        // is true, else the confirm dialog directly.
        if(valueEnabled){
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
            Fragment dialog = new Dialog_add_record_3_full_screen();
            dialog.setArguments(selectedItem);
            transaction.doAddOp(R.id.dialog_fragment, dialog, null, 1);
            transaction.addToBackStack();
            transaction.commitInternal(false);
        }else if(!valueEnabled && memoEnabled){
            // VALUE is set empty because no value step runs on this path.
            selectedItem.putString("VALUE", "");
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
            Fragment dialog = new Dialog_add_record_4_input_memo_full_screen();
            dialog.setArguments(selectedItem);
            transaction.doAddOp(R.id.dialog_fragment, dialog, null, 1);
            transaction.addToBackStack();
            transaction.commitInternal(false);
        }else if(!valueEnabled && !memoEnabled){
            Dialog_add_record_5_dicision dicisionDialog = new Dialog_add_record_5_dicision();
            selectedItem.putString("VALUE", "");
            selectedItem.putString("MEMO1", "");
            dicisionDialog.setArguments(selectedItem);
            // Unlike the other branches, the confirm step is shown as its own dialog instead of
            // being added to the container.
            dicisionDialog.show(getActivity().getSupportFragmentManager(), "record_4_dicision");
        }
        // Closes the list in every branch once the next step has been started.
        dismissInternal(false, false);
        return false;
    }
}
