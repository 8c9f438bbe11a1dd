package app.constraint;

/**
 * The vertical run of a widget; k is its baseline.
 */
public abstract class VerticalWidgetRun extends WidgetRun {
    public final DependencyNode k = new DependencyNode(this);

    public VerticalWidgetRun(m1.f_2 widget) {
        super(widget);
    }
}
