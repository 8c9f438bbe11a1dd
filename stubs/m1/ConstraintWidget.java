// Stand-in for ConstraintLayout's ConstraintWidget: its runs, match-constraint bounds, percents, ratio, parent and biases.
package m1;

import app.constraint.VerticalWidgetRun;
import app.constraint.WidgetRun;

public class ConstraintWidget {
    public enum DimensionBehaviour {
        FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
    }

    public WidgetRun horizontalRun;
    public VerticalWidgetRun verticalRun;
    public int mMatchConstraintMinWidth;
    public int mMatchConstraintMaxWidth;
    public int mMatchConstraintMinHeight;
    public int mMatchConstraintMaxHeight;
    public float mMatchConstraintPercentWidth = 1f;
    public float mMatchConstraintPercentHeight = 1f;
    public float mDimensionRatio;
    public ConstraintWidget mParent;
    public float mHorizontalBiasPercent = 0.5f;
    public float mVerticalBiasPercent = 0.5f;
}
