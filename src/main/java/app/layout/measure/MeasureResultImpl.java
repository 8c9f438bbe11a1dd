/*
 * Stores a measured size, alignment lines, the owning scope and a placement block, and runs that
 * block in placeChildren. placeChildren sets the static direction state in PlacementUtils to the
 * scope's layout direction and this result's width for the length of the block, then restores the
 * earlier values. PlacementUtils.placeRelativeInRtl mirrors positions against that width. When the
 * scope is a LookaheadNode, its placedOnce flag is adjusted before the block and written back
 * after it.
 */
package app.layout.measure;

import java.util.Map;

import node.LookaheadNode;

public final class MeasureResultImpl implements MeasureResult {
    public final Map alignmentLines;
    public final functions.Action1 placementBlock;

    public final LayoutScope scope;

    /**
     * Always equal to width; it is the width that PlacementUtils mirrors against during placement.
     */
    public final int parentWidth;
    public final int width;
    public final int height;

    public MeasureResultImpl(int width, int height, Map map, LayoutScope scope, functions.Action1 placementBlock) {
        this.parentWidth = width;
        this.scope = scope;
        this.placementBlock = placementBlock;
        this.width = width;
        this.height = height;
        this.alignmentLines = map;
    }

    @Override
    public final Map getAlignmentLines() {
        return alignmentLines;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final void placeChildren() {
        LookaheadNode lookaheadScope;

        // The outer static values are saved first so that nested placeChildren calls hand them
        // back unchanged.
        PlacementHelper placementHelper = PlacementUtils.lookaheadHelper;
        int measuredWidth = PlacementUtils.measuredDirectionOffset;
        unit.LayoutDirection layoutDirection = PlacementUtils.layoutDirection;

        if (scope instanceof LookaheadNode) {

            unit.LayoutDirection lookaheadLayoutDirection = scope.getLayoutDirection();

            lookaheadScope = (LookaheadNode) scope;
            PlacementUtils.measuredDirectionOffset = parentWidth;
            PlacementUtils.layoutDirection = lookaheadLayoutDirection;

            // The helper may set placedOnce to true from the parent; the earlier value it returns
            // is written back after the block, undoing that change.
            boolean placedOnce = PlacementHelper.placeLookaheadChildren(lookaheadScope);
            placementBlock.invoke(placementHelper);

            if (lookaheadScope != null) {
                lookaheadScope.placedOnce = placedOnce;
            }

        } else {
            unit.LayoutDirection lookaheadLayoutDirection = scope.getLayoutDirection();

            lookaheadScope = null;
            PlacementUtils.measuredDirectionOffset = parentWidth;
            PlacementUtils.layoutDirection = lookaheadLayoutDirection;

            PlacementHelper.placeLookaheadChildren(lookaheadScope);
            placementBlock.invoke(placementHelper);
        }
        PlacementUtils.measuredDirectionOffset = measuredWidth;
        PlacementUtils.layoutDirection = layoutDirection;
    }
}
