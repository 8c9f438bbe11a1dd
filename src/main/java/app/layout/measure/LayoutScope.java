/*
 * Layout scope that reports a layout direction and offers a static factory that wraps a size and a
 * placement block into a MeasureResultImpl.
 */
package app.layout.measure;

public interface LayoutScope extends unit.BaseScope {
    static MeasureResultImpl createMeasureResult(LayoutScope scope, int width, int height, functions.Action1 placementBlock) {
        // Every result built here shares DefaultMap.INSTANCE as its alignment lines.
        collections.DefaultMap alignmentLines = collections.DefaultMap.INSTANCE;
        return new MeasureResultImpl(width, height, alignmentLines, scope, placementBlock);
    }

    unit.LayoutDirection getLayoutDirection();
}
