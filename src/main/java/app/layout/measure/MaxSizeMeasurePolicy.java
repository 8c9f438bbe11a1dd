/*
 * Measures children and sizes the parent to the largest child, clamped to the incoming
 * constraints. Each child is measured through MeasurableProvider with the same constraints it
 * received. The resulting Placeables go into a placement block, which MeasureResultImpl later runs
 * in placeChildren. With no children the result takes the minimum size and an empty block. A
 * single child skips the list allocation.
 */
package app.layout.measure;

import callbacks.StaticCallback;

import java.util.ArrayList;
import java.util.List;

import placement.ListPlacementBlock;
import placement.SinglePlacementBlock;

public final class MaxSizeMeasurePolicy extends policy.MeasurePolicyBase {
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final MeasureResult measure(LayoutScope receiver, List measurables,
                                       long constraints) {
        support.InlineFunctions.checkParameter(receiver, "$this$measure");
        functions.Action1 placeable;
        int width;
        int height;

        // With no children the size is the constraint minimums; e.g. a min width of 10 and a min
        // height of 20 give 10x20.
        if (measurables.isEmpty()) {
            width = unit.PackedConstraints.minWidth(constraints);
            height = unit.PackedConstraints.minHeight(constraints);
            placeable = (functions.Action1) StaticCallback.EMPTY_PLACEMENT_BLOCK;

            return LayoutScope.createMeasureResult(receiver, width, height, placeable);

        } else if (measurables.size() == 1) {
            Placeable placeableItem = ((MeasurableProvider) measurables.get(0)).measure(

                    constraints);

            // Clamp into [min, max]; e.g. a 150-wide child under width 0..100 gives 100, and a
            // 5-wide child under 20..100 gives 20.
            width = ranges.IntRanges.coerceIn(placeableItem.measuredWidth, unit.PackedConstraints.minWidth(constraints), unit.PackedConstraints.maxWidth(constraints));
            height = ranges.IntRanges.coerceIn(placeableItem.measuredHeight, unit.PackedConstraints.minHeight(constraints), unit.PackedConstraints.maxHeight(constraints));

            placeable = new SinglePlacementBlock(2, placeableItem);

            return LayoutScope.createMeasureResult(receiver, width, height, placeable);

        } else {
            // All children are measured first and then scanned, so width and height can come from
            // different children; e.g. 30x80 and 60x40 give 60x80 before clamping.
            ArrayList placeables = new ArrayList(measurables.size());
            int measurableCount = measurables.size();
            for (int index = 0; index < measurableCount; index++) {
                placeables.add(((MeasurableProvider) measurables.get(index)).measure(
                        constraints));
            }

            int placeableCount = placeables.size();
            // Because the maxima start at 0, a negative measured size never becomes the maximum.
            int maxWidth = 0;
            int maxHeight = 0;
            for (int index = 0; index < placeableCount; index++) {
                Placeable chosen = (Placeable) placeables.get(index);
                maxWidth = Math.max(chosen.measuredWidth, maxWidth);
                maxHeight = Math.max(chosen.measuredHeight, maxHeight);
            }

            width = ranges.IntRanges.coerceIn(maxWidth, unit.PackedConstraints.minWidth(constraints), unit.PackedConstraints.maxWidth(constraints));
            height = ranges.IntRanges.coerceIn(maxHeight, unit.PackedConstraints.minHeight(constraints), unit.PackedConstraints.maxHeight(constraints));
            placeable = new ListPlacementBlock(1, placeables);

            return LayoutScope.createMeasureResult(receiver, width, height, placeable);
        }
    }
}
