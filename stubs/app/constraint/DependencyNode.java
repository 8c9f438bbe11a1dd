// Stand-in for ConstraintLayout's DependencyNode.
package app.constraint;

import java.util.ArrayList;
import java.util.List;

/**
 * One position (or size) of a run. It resolves from its single target plus margin once every target is
 * resolved, and then tells its dependents.
 */
public class DependencyNode implements Dependency {
    public final WidgetRun run;
    public final List<DependencyNode> targets = new ArrayList<>();
    public final List<Dependency> dependents = new ArrayList<>();
    public int margin;
    public int multiplier = 1;
    public DimensionDependency dimension;
    public boolean resolved;
    public int value;

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (Dependency node : dependents) {
            node.update(node);
        }
    }

    @Override
    public void update(Dependency node) {
        DependencyNode target = null;
        int count = 0;
        for (DependencyNode t : targets) {
            if (!t.resolved) {
                return;
            }
            if (!(t instanceof DimensionDependency)) {
                target = t;
                count++;
            }
        }
        if (target == null || count != 1) {
            return;
        }
        if (dimension != null) {
            margin = multiplier * dimension.value;
        }
        resolve(target.value + margin);
    }
}
