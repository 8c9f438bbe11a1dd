/*
 * Wraps a LookaheadDelegate as a LookaheadScope; the constructor runs checkParameter on the
 * delegate before storing it.
 */
package app.layout.measure;

import node.LookaheadDelegate;

public final class LookaheadScopeImpl implements LookaheadScope {
    public final LookaheadDelegate lookaheadDelegate;

    public LookaheadScopeImpl(LookaheadDelegate lookaheadDelegate) {
        support.InlineFunctions.checkParameter(lookaheadDelegate, "lookaheadDelegate");
        this.lookaheadDelegate = lookaheadDelegate;
    }
}
