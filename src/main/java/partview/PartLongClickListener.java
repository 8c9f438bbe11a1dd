package partview;

import android.content.ClipData;
import android.content.ClipDescription;
import android.view.View;
import android.widget.TextView;

import daily.PartItemHolder;

/**
 * Starts a drag from a part title on long press. The clip text is the part's sort order, which
 * PartDragListener parses on drop as a 1-based position.
 */
public final class PartLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final Object owner;
    public final View view;

    /**
     * When mode is 0, owner must be a PartView; for any other mode it must be a PartItemHolder.
     * Otherwise the cast in onLongClick throws ClassCastException.
     */
    public PartLongClickListener(Object owner, TextView w, int mode) {

        this.mode = mode;
        this.owner = owner;
        this.view = w;

    }

    @Override
    public boolean onLongClick(View v){
        switch (mode) {

            case 0: {

                PartView partTest = (PartView)owner;

                    ClipData.Item item = new ClipData.Item(partTest.sortOrder);
                    String[] defClipDescription =
                            {ClipDescription.MIMETYPE_TEXT_PLAIN};

                    // The clip label is taken from the pressed view's tag. The drag shadow is
                    // drawn from the TextView given to the constructor, not from v.
                    ClipData dragData = new ClipData(
                            (CharSequence) v.getTag(),
                            defClipDescription,
                            item);

                    View.DragShadowBuilder myShadow =
                            new View.DragShadowBuilder(view);


                    v.startDragAndDrop(dragData,
                            myShadow,
                            null,
                            0);

                // Returning true consumes the long press.
                return true;
            }
            default:
            {
                PartItemHolder partItemHolderTest = (PartItemHolder)owner;

                ClipData.Item item = new ClipData.Item(partItemHolderTest.partSortOrder);

                String[] defClipDescription =
                        {ClipDescription.MIMETYPE_TEXT_PLAIN};

                ClipData dragData = new ClipData(
                        (CharSequence) v.getTag(),
                        defClipDescription,
                        item);

                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

                v.startDragAndDrop(dragData,
                        myShadow,
                        null,
                        0);

                return true;
            }

        }
    }
}
