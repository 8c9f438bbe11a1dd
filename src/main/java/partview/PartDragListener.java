package partview;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;

import daily.PartItemHolder;
import app.memo.MemoDatabase;

import java.util.List;

/**
 * Drop target for part titles. A drop reorders parts by rewriting their zero-padded sort orders in
 * MemoDatabase, then reloads the screen that lists them. In mode 0 owner is a PartView and the
 * item list fragment reloads. In any other mode owner is a PartItemHolder and the daily table
 * refreshes.
 */
public final class PartDragListener implements View.OnDragListener {

    public final int mode;
    public final Object owner;

    public PartDragListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (mode) {
            case 0 : {
                PartView partView = (PartView)owner;
                // Defines a variable to store the action type for the incoming event
                int action = event.getAction();
                // Handles each of the expected events
                switch (action) {

                    // Only plain-text drags are accepted, which is the MIME type
                    // PartLongClickListener puts on its clip.
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Determines if this View can accept the dragged data
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            v.invalidate();

                            // returns true to indicate that the View can accept the dragged data.
                            return true;

                        } // Returns false. During the current drag and drop operation, this View will
                        // not receive events again until ACTION_DRAG_ENDED is sent.
                        return false;

                    // Green marks the title while a drag hovers over it, and ACTION_DRAG_EXITED
                    // sets it back to blue.
                    case DragEvent.ACTION_DRAG_ENTERED:

                        ((TextView) v).setTextColor(Color.GREEN);
                        v.invalidate();

                        // returns true to indicate that the View can accept the dragged data.
                        return true;

                    case DragEvent.ACTION_DRAG_LOCATION:

                        // Ignore the event
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:

                        ((TextView) v).setTextColor(Color.BLUE);
                        v.invalidate();

                        // returns true to indicate that the View can accept the dragged data.
                        return true;

                    case DragEvent.ACTION_DROP:
                        // Gets the item containing the dragged data
                        ClipData.Item item = event.getClipData().getItemAt(0);

                        // Gets the text data from the item.
                        String dragData = (String)item.getText();
                        // A null or empty clip text counts as position 0.
                        int dragDataIndex = TextUtils.isEmpty(dragData) ? 0 : Integer.parseInt(dragData);

                        String dropData = partView.sortOrder;
                        int dropDataIndex = TextUtils.isEmpty(dropData) ? 0 : Integer.parseInt(dropData);
                        int dragPosition = dragDataIndex;
                        int dropPosition = dropDataIndex;

                        try {
                            dragPosition = Integer.parseInt(dragData);

                        } catch (NumberFormatException ex) {
                        }

                        try {
                            dropPosition = Integer.parseInt(dropData);

                        } catch (NumberFormatException ex) {

                        }




                        FragmentActivity activity = partView.activity;
                        List<Bundle> partList = partView.partList;
                        MemoDatabase database = partView.database;

                        // Positions are 1-based, so position n is partList.get(n - 1). When moving
                        // down, the dragged part takes the drop position and every part after it,
                        // up to the drop position, moves up one. For example, dragging 2 onto 5
                        // makes part 2 000000005 and parts 5, 4, 3 become 4, 3, 2.
                        if (dropPosition > dragPosition) {
                                String partName = partList.get(dragPosition - 1).getString("PARTS");

                                // updateItemPart gets the part name, its current order and its new
                                // order. "%09d" pads to nine digits, e.g. 5 becomes "000000005",
                                // so these strings compare in numeric order when sorted as text.
                                database.updateItemPart(partName, String.format("%09d", dragPosition), String.format("%09d", dropPosition));
                                // Names come from partList as it was before the drop, so the order
                                // of the database writes does not change which part each write
                                // touches.
                                for (int i = dropPosition; i > dragPosition; i--) {

                                    String shiftedPart = partList.get(i - 1).getString("PARTS");

                                    database.updateItemPart(shiftedPart, String.format("%09d", i), String.format("%09d", i - 1));
                                }

                            // Reloads the item list so the new order shows.
                            Table_1_ItemList_and_records itemList = (Table_1_ItemList_and_records) activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");

                            itemList.loadItemList();

                        }
                        else if(dragPosition > dropPosition) {
                            // When moving up, the dragged part takes the drop position and the
                            // parts from the drop position up to the one before it each move down
                            // one. For example, dragging 5 onto 2 makes part 5 000000002 and parts
                            // 2, 3, 4 become 3, 4, 5.
                            String partName = partList.get(dragPosition - 1).getString("PARTS");
                            String updatedSortOrderCurrent = String.format("%09d", dragPosition);
                            String updatedSortOrder = String.format("%09d", dropPosition);


                            // Each pass writes the update prepared on the pass before, then
                            // prepares the next one. The first pass writes the dragged part's
                            // move, and the last prepared update is written after the loop.
                            for (int i = dropPosition; i < dragPosition; i++) {


                            database.updateItemPart(partName,updatedSortOrderCurrent , updatedSortOrder);

                            partName = partList.get(i - 1).getString("PARTS");
                            updatedSortOrderCurrent = String.format("%09d", i);
                            updatedSortOrder = String.format("%09d", i+1);

                            }
                            database.updateItemPart(partName,updatedSortOrderCurrent , updatedSortOrder);

                            Table_1_ItemList_and_records itemList = (Table_1_ItemList_and_records) activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");

                            itemList.loadItemList();
                        }

                        // Equal positions reach here with no writes and no reload.
                        ((TextView) v).setTextColor(Color.BLUE);
                        v.invalidate();

                        // returns true to indicate that the View accepted the dragged data.
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        // Ignore the event
                        return true;
                    // An unknown action type was received.
                    default:
                        // Any other action leaves the switch and returns false.
                        break;
                }
                break;
            }
            default:
            {
                // Same reorder rules as mode 0, but positions come from a PartItemHolder and the
                // daily table is refreshed.
                PartItemHolder holder = (PartItemHolder) owner;
                // Defines a variable to store the action type for the incoming event
                int action = event.getAction();
                // Handles each of the expected events
                switch (action) {

                    case DragEvent.ACTION_DRAG_STARTED:
                        // Determines if this View can accept the dragged data
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            v.invalidate();

                            // returns true to indicate that the View can accept the dragged data.
                            return true;

                        } // Returns false. During the current drag and drop operation, this View will
                        // not receive events again until ACTION_DRAG_ENDED is sent.
                        return false;

                    case DragEvent.ACTION_DRAG_ENTERED:

                        ((TextView) v).setTextColor(Color.GREEN);
                        v.invalidate();

                        // returns true to indicate that the View can accept the dragged data.
                        return true;

                    case DragEvent.ACTION_DRAG_LOCATION:

                        // Ignore the event
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:

                        ((TextView) v).setTextColor(Color.BLUE);
                        v.invalidate();

                        // returns true to indicate that the View can accept the dragged data.
                        return true;

                    case DragEvent.ACTION_DROP:
                        // Gets the item containing the dragged data
                        ClipData.Item item = event.getClipData().getItemAt(0);

                        // Gets the text data from the item.
                        int dragPosition = Integer.parseInt((String) item.getText());

                        // Unlike mode 0, neither value gets an empty check, so an empty or
                        // non-numeric sort order throws NumberFormatException.
                        int dropPosition = Integer.parseInt(holder.partSortOrder);


                        FragmentActivity activity = holder.activity;
                        List<Bundle> partList = holder.partList;
                        MemoDatabase database = holder.database;

                        if (dropPosition > dragPosition) {
                            String partName = partList.get(dragPosition - 1).getString("PARTS");

                            database.updateItemPart(partName, String.format("%09d", dragPosition), String.format("%09d", dropPosition));
                            for (int i = dropPosition; i > dragPosition; i--) {

                                String shiftedPart = partList.get(i - 1).getString("PARTS");

                                database.updateItemPart(shiftedPart, String.format("%09d", i), String.format("%09d", i - 1));
                            }

                            // Refreshes the daily table so the new order shows.
                            Table_1_top_daily_r2 dailyTable = (Table_1_top_daily_r2) activity.getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2");

                            dailyTable.refreshView();

                        }
                        else if(dragPosition > dropPosition) {
                            String partName = partList.get(dragPosition - 1).getString("PARTS");
                            String updatedSortOrderCurrent = String.format("%09d", dragPosition);
                            String updatedSortOrder = String.format("%09d", dropPosition);


                            for (int i = dropPosition; i < dragPosition; i++) {


                                database.updateItemPart(partName,updatedSortOrderCurrent , updatedSortOrder);

                                partName = partList.get(i - 1).getString("PARTS");
                                updatedSortOrderCurrent = String.format("%09d", i);
                                updatedSortOrder = String.format("%09d", i+1);

                            }
                            database.updateItemPart(partName,updatedSortOrderCurrent , updatedSortOrder);

                            Table_1_top_daily_r2 dailyTable = (Table_1_top_daily_r2) activity.getSupportFragmentManager().findFragmentByTag("Self_3_1_table_daily_r2");

                            dailyTable.refreshView();
                            }

                        ((TextView) v).setTextColor(Color.BLUE);
                        v.invalidate();

                        // returns true to indicate that the View accepted the dragged data.
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        // Ignore the event
                        return true;
                    // An unknown action type was received.
                    default:
                        break;
                }
                break;
            }
        }
        // Returns false. During the current drag and drop operation, this View will
        // not receive events again until ACTION_DRAG_ENDED is sent.
        return false;
    }
}
