// Stand-in for ConstraintLayout's VerticalWidgetRun (its baseline node).
package app.constraint;

/**
 * The vertical run of a widget; baseline is its baseline node.
 */
public abstract class VerticalWidgetRun extends WidgetRun {
    public final DependencyNode baseline = new DependencyNode(this);

    public VerticalWidgetRun(m1.ConstraintWidget widget) {
        super(widget);
    }
}
