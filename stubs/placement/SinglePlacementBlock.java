// Stand-in for Compose's placement lambda of one child: places it at (0, 0), mirrored in right-to-left.
package placement;

import app.layout.measure.Placeable;
import app.layout.measure.PlacementUtils;
import functions.Action1;

public final class SinglePlacementBlock implements Action1 {
    public final int kind;
    public final Placeable placeable;

    public SinglePlacementBlock(int kind, Placeable placeable) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object scope) {
        PlacementUtils.placeRelativeInRtl((PlacementUtils) scope, placeable);
        return null;
    }
}
