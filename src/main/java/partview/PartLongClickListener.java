/*
 * On a long press, starts a drag of a part title and puts the part's sort order as plain text into
 * the ClipData. PartDragListener later parses that text to reorder parts. Mode 0 reads the order
 * from a PartView and any other mode reads it from a PartItemHolder. Both modes use the given
 * TextView as the drag shadow.
 */
package partview;

import android.content.ClipData;
import android.content.ClipDescription;
import android.view.View;
import android.widget.TextView;

import daily.PartItemHolder;

public final class PartLongClickListener implements View.OnLongClickListener {

    public final int mode;
    /**
     * Cast according to mode, so it must be a PartView for mode 0 and a PartItemHolder otherwise,
     * or onLongClick throws ClassCastException.
     */
    public final Object owner;
    public final View shadowView;

    public PartLongClickListener(Object owner, TextView shadowView, int mode) {

        this.mode = mode;
        this.owner = owner;
        this.shadowView = shadowView;

    }

    @Override
    public boolean onLongClick(View v){
        switch (mode) {

            case 0: {

                PartView partView = (PartView)owner;

                    ClipData.Item item = new ClipData.Item(partView.sortOrder);
                    String[] mimeTypes =
                            {ClipDescription.MIMETYPE_TEXT_PLAIN};

                    // The clip label is the view's tag, which must be a CharSequence or null for
                    // this cast to work.
                    ClipData dragData = new ClipData(
                            (CharSequence) v.getTag(),
                            mimeTypes,
                            item);

                    View.DragShadowBuilder shadow =
                            new View.DragShadowBuilder(shadowView);


                    // No local state and no flags are passed, so the drag stays within this app
                    // and the drop side gets only the text item.
                    v.startDragAndDrop(dragData,
                            shadow,
                            null,
                            0);

                return true;
            }
            default:
            {
                PartItemHolder holder = (PartItemHolder)owner;

                ClipData.Item item = new ClipData.Item(holder.partSortOrder);

                String[] mimeTypes =
                        {ClipDescription.MIMETYPE_TEXT_PLAIN};

                ClipData dragData = new ClipData(
                        (CharSequence) v.getTag(),
                        mimeTypes,
                        item);

                View.DragShadowBuilder shadow = new View.DragShadowBuilder(shadowView);

                v.startDragAndDrop(dragData,
                        shadow,
                        null,
                        0);

                return true;
            }

        }
    }
}
