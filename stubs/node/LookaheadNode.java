// Stand-in for Compose's LookaheadCapablePlaceable: a placeable that is also a measure scope.
package node;

import app.layout.measure.LayoutScope;
import app.layout.measure.Placeable;

public abstract class LookaheadNode extends Placeable implements LayoutScope {
    public boolean placedOnce;
    public boolean inPlacement;

    public abstract LookaheadNode getParentNode();

    public abstract LayoutNode getLayoutNode();

    public abstract void requestPlacement();
}
