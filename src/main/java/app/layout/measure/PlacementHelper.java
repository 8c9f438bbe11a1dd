/*
 * Adjusts a lookahead node's placedOnce flag from its parent before
 * MeasureResultImpl.placeChildren runs its placement block.
 */
package app.layout.measure;

import node.LookaheadNode;
import node.MeasurePassDelegate;

public final class PlacementHelper extends PlacementUtils {
    // Takes over the parent's placed state and returns the node's previous one
    public static final boolean placeLookaheadChildren(LookaheadNode lookaheadScope) {
        MeasurePassDelegate measurePassDelegate;

        boolean parentPlacedOnce = false;

        if (lookaheadScope != null) {
            // Captured before the parent can force it to true, so the caller can restore it later.
            boolean placedOnce = lookaheadScope.placedOnce;

            LookaheadNode lookaheadPassDelegate = lookaheadScope.getParentNode();

            if (lookaheadPassDelegate != null) {
                parentPlacedOnce = lookaheadPassDelegate.placedOnce;
            }

            if (parentPlacedOnce) {
                lookaheadScope.placedOnce = true;
            }

            measurePassDelegate = lookaheadScope.getLayoutNode().measurePassDelegate;

            // A node that is neither placed nor mid-placement requests placement. A null scope
            // skips all of this and returns false.
            if (!lookaheadScope.placedOnce && !lookaheadScope.inPlacement) {
                lookaheadScope.requestPlacement();

            }
            return placedOnce;
        }
        return parentPlacedOnce;
    }
}
