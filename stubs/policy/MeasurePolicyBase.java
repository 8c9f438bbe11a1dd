// Stand-in for Compose's MeasurePolicy.
package policy;

import java.util.List;

import app.layout.measure.LayoutScope;
import app.layout.measure.MeasureResult;

/**
 * Unlike Compose's MeasurePolicy, this has no intrinsic-size methods.
 */
public abstract class MeasurePolicyBase {
    public abstract MeasureResult measure(LayoutScope receiver, List measurables, long constraints);
}
