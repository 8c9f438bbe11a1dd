// Stand-in for ConstraintLayout's ConstraintWidget (R8 names): its runs, match-constraint bounds, percents, ratio, parent and biases.
package m1;

import app.constraint.VerticalWidgetRun;
import app.constraint.WidgetRun;

public class f_2 {
    public WidgetRun d;
    public VerticalWidgetRun e;
    public int u;
    public int v;
    public int x;
    public int y;
    public float w = 1f;
    public float z = 1f;
    public float Y;
    public f_2 V;
    public float f0 = 0.5f;
    public float g0 = 0.5f;
}
