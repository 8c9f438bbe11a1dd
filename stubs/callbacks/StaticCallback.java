// Stand-in for Compose's empty lambdas: the placement block that places nothing and the default layer block.
package callbacks;

import functions.Action1;

public final class StaticCallback implements Action1 {
    public static final StaticCallback EMPTY_PLACEMENT_BLOCK = new StaticCallback();
    public static final StaticCallback DEFAULT_LAYER_BLOCK = new StaticCallback();

    @Override
    public Object invoke(Object arg) {
        return null;
    }
}
