// Stand-in for ConstraintLayout's DimensionDependency.
package app.constraint;

/**
 * The size of a run; wrapSize is the size its content wants.
 */
public class DimensionDependency extends DependencyNode {
    public int wrapSize;

    public DimensionDependency(WidgetRun run) {
        super(run);
    }
}
