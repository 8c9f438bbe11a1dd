/*
 * Confirms deletion of the item named in "PARTS" and shows how many self-measurement records it
 * has. On Delete it first closes the gap the item leaves in the sort order, then removes the item
 * and refreshes the daily table fragment found by tag. onCreate opens the MemoDatabase that
 * onCreateDialog uses for the count and onClick uses for updates and the delete. The fragment
 * lifecycle runs onCreate first, so the database is ready for both.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class Dialog_menu_delete_item_self3 extends DialogFragment implements DialogInterface.OnClickListener {
    public Bundle bundle;
    public String name;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Item bundles with "PARTS" and "PartSortOrder" that onClick walks; nothing in this class
     * fills it, so it must be assigned before Delete is pressed.
     */
    public List<Bundle> items;
    /**
     * Sort order of the item being deleted, kept as a decimal string and parsed in onClick.
     */
    public String sortOrder;
    public MemoDatabase database;

    public Dialog_menu_delete_item_self3() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        bundle = getArguments();
        name = bundle.getString("PARTS","");

        sortOrder = bundle.getString("PartSortOrder");

        // Counted before the dialog is built so the user sees how many records belong to the item.
        int numberRecords = database.countSelfMeasurementRecords(name);

        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(getString(R.string.delete));

        String deleteMessage = getString(R.string.delete_message);

        dialogBuilder.setMessage(name + "\n" + deleteMessage);

        dialogBuilder.setPositiveButton(getString(R.string.delete), this);
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);


        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_menu_delete_item, null);

        TextView count = (TextView) v.findViewById(R.id.count);
        // Concatenating with "" turns the int into text; setText(int) would instead treat the
        // number as a resource id.
        count.setText("" + numberRecords);

        dialogBuilder.setView(v);


        return dialogBuilder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {

            case DialogInterface.BUTTON_POSITIVE:

                // shift the sort order of every item placed after the deleted one up by one
                for (Bundle item : items) {
                    String name = item.getString("PARTS");
                    // Orders are parsed as ints, so a zero-padded string such as "000000004" reads
                    // as 4.
                    int order = Integer.parseInt(item.getString("PartSortOrder"));

                    int newOrder = order -1;
                    // Only strictly later items move: deleting order 3 turns 4 into 3 and 5 into 4
                    // while 1 and 2 stay, each passed as nine-digit strings such as "000000005"
                    // and "000000004".
                    if(order > Integer.parseInt(sortOrder)){
                        String orderStr = String.format("%09d", order);
                        String newOrderStr = String.format("%09d", newOrder);
                        database.updateItemPart(name, orderStr, newOrderStr);
                    }
                }



                // The loop's local name is out of scope here, so this deletes the item held in the
                // field read from "PARTS".
                database.deleteSelfMeasurementItem(name);

                MainActivity activity = (MainActivity) getActivity();
                FragmentManager fm = activity.getSupportFragmentManager();
                Table_1_top_daily_r2 dailyTable = (Table_1_top_daily_r2) fm.findFragmentByTag("Self_3_1_table_daily_r2");
                dailyTable.refreshView();


                break;

            case Dialog.BUTTON_NEGATIVE:


                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() is available here, and this runs before onCreateDialog, which already
        // reads from the database.
        database = new MemoDatabase(getActivity());


    }
}
