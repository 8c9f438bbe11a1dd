/*
 * Base for measured children. It keeps a raw packed measuredSize and constraints, and derives
 * measuredWidth and measuredHeight by clamping the raw size into the constraints whenever either
 * setter changes a value. Subclasses implement placeAt.
 */
package app.layout.measure;

public abstract class Placeable {
    public int measuredWidth;
    public int measuredHeight;

    public long measuredSize;

    public long constraints;

    public final long getCenterOffset() {
        int sizeWidth = (int) (measuredSize >> 32);

        // Half the gap between the clamped and the raw size; e.g. a raw width of 120 clamped to
        // 100 gives (100-120)/2 = -10.
        return geometry.IntPair.pack((measuredWidth - sizeWidth) / 2, (measuredHeight - unit.PackedSize.height(measuredSize)) / 2);
    }

    public int getWidth() {
        return (int) (measuredSize >> 32);
    }

    public abstract void placeAt(long position, float zIndex, functions.Action1 layerBlock);

    public final void setConstraints(long value) {
        // Only a different value triggers reclamping; setting the same value leaves the cached
        // sizes as they are.
        if ((constraints == value ? 1 : 0) == 0) {
            constraints = value;
            clampSize();
        }
    }

    public final void setMeasuredSize(long value) {
        if ((measuredSize == value ? 1 : 0) == 0) {
            measuredSize = value;
            clampSize();
        }
    }

    public final void clampSize() {
        int width = (int) (measuredSize >> 32);
        int height = unit.PackedSize.height(measuredSize);
        measuredWidth = ranges.IntRanges.coerceIn(width, unit.PackedConstraints.minWidth(constraints), unit.PackedConstraints.maxWidth(constraints));
        measuredHeight = ranges.IntRanges.coerceIn(height, unit.PackedConstraints.minHeight(constraints), unit.PackedConstraints.maxHeight(constraints));
    }

    {
        measuredSize = support.InlineFunctions.packSize(0, 0);
        constraints = ConstraintsDefaults.UNBOUNDED_CONSTRAINTS;
    }
}
