/*
 * Static placement helpers: each adds a Placeable's center offset to a packed position and calls
 * placeAt. layoutDirection and measuredDirectionOffset are global mutable state.
 * MeasureResultImpl.placeChildren sets them for the length of a placement block, and
 * placeRelativeInRtl reads them to mirror x in right-to-left layouts.
 */
package app.layout.measure;

import callbacks.StaticCallback;

import node.LookaheadNode;

public abstract class PlacementUtils {
    public static final PlacementHelper lookaheadHelper = new PlacementHelper();
    public static unit.LayoutDirection layoutDirection = unit.LayoutDirection.Ltr;

    /**
     * Parent width used for mirroring; a value of 0 turns mirroring off in placeRelativeInRtl.
     */
    public static int measuredDirectionOffset = 0;

    public static void placeAt(LookaheadNode scope, long position, float zIndex) {
        support.InlineFunctions.checkParameter(scope, "$this$place");
        long curFract = scope.getCenterOffset();
        // Packed positions hold x in the high 32 bits, which the shift extracts.
        int positionX = (int) (position >> 32);

        int x = positionX + (int) (curFract >> 32);
        int positionY = unit.PackedOffset.y(position);
        int y = unit.PackedOffset.y(curFract);

        position = geometry.IntPair.pack(x, positionY + y);

        scope.placeAt(position, zIndex, null);
    }

    public static void placeRelative(Placeable placeable, int x, int y) {
        long position = geometry.IntPair.pack(x, y);

        long curFract = placeable.getCenterOffset();
        int positionX = (int) (position >> 32);

        int x1 = positionX + (int) (curFract >> 32);
        int positionY = unit.PackedOffset.y(position);
        int y1 = unit.PackedOffset.y(curFract);

        position = geometry.IntPair.pack(x1, positionY + y1);

        placeable.placeAt(position, 0.0f, null);
    }

    public static void placeRelativeInRtl(PlacementUtils utils, Placeable placeable) {
        int zeroFlags = ConstraintsDefaults.ZERO_FLAGS;
        StaticCallback placeablePosition = StaticCallback.DEFAULT_LAYER_BLOCK;

        support.InlineFunctions.checkParameter(placeable, "<this>");
        long position = geometry.IntPair.pack(0, 0);

        // In right-to-left layouts the position is mirrored against the parent width
        if (layoutDirection != unit.LayoutDirection.Ltr) {
            int parentWidth = measuredDirectionOffset;
            if (parentWidth != 0) {
                // Mirrored x: with a parent width of 300, a child width of 100 and x 0, the child
                // lands at 300 - 100 - 0 = 200.
                position = geometry.IntPair.pack(parentWidth - placeable.measuredWidth - (int) (position >> 32), unit.PackedOffset.y(position));
            }
        }

        // The center offset is added after mirroring, so it shifts the mirrored position rather
        // than the original one.
        long curFract = placeable.getCenterOffset();
        int positionY = unit.PackedOffset.y(position);
        int x = (int) (position >> 32) + (int) (curFract >> 32);
        int y = unit.PackedOffset.y(curFract);

        position = geometry.IntPair.pack(x, y + positionY);

        placeable.placeAt(position, 0.0f, placeablePosition);
    }
}
