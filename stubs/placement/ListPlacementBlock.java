// Stand-in for Compose's placement lambda of several children: places each at (0, 0) in order, mirrored in right-to-left.
package placement;

import java.util.List;

import app.layout.measure.Placeable;
import app.layout.measure.PlacementUtils;
import functions.Action1;

public final class ListPlacementBlock implements Action1 {
    public final int kind;
    public final List placeables;

    public ListPlacementBlock(int kind, List placeables) {
        this.kind = kind;
        this.placeables = placeables;
    }

    @Override
    public Object invoke(Object scope) {
        for (int i = 0; i < placeables.size(); i++) {
            PlacementUtils.placeRelativeInRtl((PlacementUtils) scope, (Placeable) placeables.get(i));
        }
        return null;
    }
}
