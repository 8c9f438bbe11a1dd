/*
 * Confirmation dialog for deleting an item together with all of its records. onCreate opens the
 * database, and onCreateDialog shows the item name, a warning and how many records the item has.
 * onClick acts only for the delete button: it first closes the gap in the sort order that removing
 * the item leaves, then deletes the item and reloads the item list fragment. items is read as
 * bundles that carry PARTS and PartSortOrder as text.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class Dialog_menu_delete_item_all extends DialogFragment implements DialogInterface.OnClickListener {

    public AlertDialog.Builder builder;
    public String partsName, partSortOrder;
    public List<Bundle> items;
    public MemoDatabase db;
    public Bundle args;


    public Dialog_menu_delete_item_all () {}

    /**
     * The database is opened here, before onCreateDialog, which needs it for the record count.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get database
        db = new MemoDatabase(getActivity());
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        args = getArguments();
        partsName = args.getString("PARTS", "");
        partSortOrder = args.getString("PartSortOrder");

        // Alert builder
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.delete));
        // 本文
        final String deleteMessage = getString(R.string.delete_message);
        builder.setMessage(partsName + "\n" + deleteMessage);
        // リスナーを設置
        builder.setPositiveButton(getString(R.string.delete), this);
        builder.setNegativeButton(getString(R.string.cancel), this);


        // The count is taken when the dialog is built, so the number shown is the count at that
        // moment.
        int count = db.countSelfMeasurementRecords(partsName);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams")
        final View view = inflater.inflate(R.layout.dialog_menu_delete_item, null);
        TextView countView = view.findViewById(R.id.count);
        countView.setText("" + count);
        builder.setView(view);

        // ダイアログを作成
        return builder.create();
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        if(which  == DialogInterface.BUTTON_POSITIVE) {

            // update Sort order number
            for(Bundle bundle : items) {

                // Every item sorted after the deleted one moves up by one: with the deleted item
                // at order 3, an item at 5 becomes 4 and an item at 2 stays.
                String itemName = bundle.getString("PARTS");
                int order = Integer.parseInt(bundle.getString("PartSortOrder"));
                int newOrder = order - 1;

                // Only orders greater than the deleted item's own are changed, so its own row is
                // untouched before the delete that follows.
                if (order > Integer.parseInt(partSortOrder)) {
                    // update
                    String orderText = String.format("%09d", order);
                    String newOrderText = String.format("%09d", newOrder);
                    db.updateItemPart(itemName,
                            orderText,
                            newOrderText);
                }

            }

            // delete all records of the item
            db.deleteSelfMeasurementItem(partsName);

            // reload page
            MainActivity activity = (MainActivity) getActivity();
            // The renumbering and the delete are done before the list fragment, found by tag,
            // reloads.
            Table_1_ItemList_and_records fragment_list = (Table_1_ItemList_and_records)
                    activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");
            fragment_list.loadItemList();
        }
    }



}
