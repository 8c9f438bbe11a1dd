/*
 * Base for the per-axis layout run of one widget in a dependency-graph solver. Each run owns start
 * and end position nodes plus a dimension node, and it links them to other runs' nodes. connect
 * and connectToDimension add targets on one node and register it as a dependent on the other.
 * Subclasses supply apply, applyToWidget, reset and canResolve. resolveDimension turns the
 * resolved positions of two anchor targets into this run's size, chosen by matchMode, and then
 * places start and end, using bias when the size does not fill the span.
 */
package app.constraint;

public abstract class WidgetRun implements Dependency {
    /**
     * Read in resolveDimension: 0 fills the available distance, 1 uses the wrap size capped at the
     * distance, 2 takes a percentage of the parent, and 3 derives the size from the other axis
     * through the dimension ratio.
     */
    public int matchMode;
    public m1.ConstraintWidget widget;
    public final DimensionDependency dimension = new DimensionDependency(this);
    public int offset = 0;
    public boolean resolved = false;
    public final DependencyNode start = new DependencyNode(this);
    public final DependencyNode end = new DependencyNode(this);
    public int orientation = 1;
    public m1.ConstraintWidget.DimensionBehaviour dimensionBehaviour;
    public RunGroup runGroup;

    public WidgetRun(m1.ConstraintWidget widget) {
        this.widget = widget;
    }

    /**
     * The first node follows the second at an offset of margin. Margin is a single field, so a
     * later call overwrites it.
     */
    public static void connect(DependencyNode dependencyNode, DependencyNode dependencyNode2, int margin) {
        dependencyNode.targets.add(dependencyNode2);
        dependencyNode.margin = margin;
        dependencyNode2.dependents.add(dependencyNode);
    }

    // Maps the anchor's target to the matching node of the target widget's runs.
    public static DependencyNode getTargetNode(m1.ConstraintAnchor anchor) {
        m1.ConstraintAnchor target = anchor.mTarget;
        if (target == null) {
            return null;
        }
        // Ordinals 1 and 3 map to the start and end of owner.horizontalRun. Ordinals 2 and 4 map to
        // the start and end of owner.verticalRun. Ordinal 5 maps to owner.verticalRun.baseline. Any
        // other ordinal yields null.
        int ordinal = target.mType.ordinal();
        m1.ConstraintWidget owner = target.mOwner;
        return ordinal != 1 ? (ordinal != 2 ? (ordinal != 3 ? (ordinal != 4 ? (ordinal != 5 ? null : owner.verticalRun.baseline) : owner.verticalRun.end) : owner.horizontalRun.end) : owner.verticalRun.start) : owner.horizontalRun.start;
    }

    /**
     * Axis 0 uses the target widget's horizontalRun; any other axis uses its verticalRun. Ordinals 1
     * and 2 give start, 3 and 4 give end, and anything else gives null.
     */
    public static DependencyNode getTargetNodeForSide(m1.ConstraintAnchor anchor, int axis) {
        m1.ConstraintAnchor target = anchor.mTarget;
        if (target == null) {
            return null;
        }
        WidgetRun widgetRun = axis == 0 ? target.mOwner.horizontalRun : target.mOwner.verticalRun;
        int ordinal = target.mType.ordinal();
        return ordinal != 1 && ordinal != 2 ? ((ordinal != 3 && ordinal != 4) ? null : widgetRun.end) : widgetRun.start;
    }

    /**
     * The dependency node lists dependencyDep and this run's own dimension as targets. It stores
     * multiplier and dimensionDep, and registers as a dependent of dependencyDep and dimensionDep.
     */
    public final void connectToDimension(DependencyNode dependency, DependencyNode dependencyDep, int multiplier, DimensionDependency dimensionDep) {
        dependency.targets.add(dependencyDep);
        dependency.targets.add(this.dimension);
        dependency.multiplier = multiplier;
        dependency.dimension = dimensionDep;
        dependencyDep.dependents.add(dependency);
        dimensionDep.dependents.add(dependency);
    }

    public abstract void apply();

    public abstract void applyToWidget();

    /**
     * Raises value to the minimum, then caps it at the maximum only when the maximum is positive,
     * so a maximum of 0 means no cap. For example, with min 10 and max 0, the value 5 gives 10;
     * with min 10 and max 50, the value 80 gives 50.
     */
    public final int clampToBounds(int value, int axis) {
        int clamped;
        if (axis == 0) {
            int max = this.widget.mMatchConstraintMaxWidth;
            clamped = Math.max(this.widget.mMatchConstraintMinWidth, value);
            if (max > 0) {
                clamped = Math.min(max, clamped);
            }
        } else {
            int max = this.widget.mMatchConstraintMaxHeight;
            clamped = Math.max(this.widget.mMatchConstraintMinHeight, value);
            if (max > 0) {
                clamped = Math.min(max, clamped);
            }
        }
        return clamped;
    }

    public abstract boolean canResolve();

    /**
     * Returns 0 while the dimension is unresolved, the same value as a resolved zero size.
     */
    public long getResolvedValue() {
        if (this.dimension.resolved) {
            return this.dimension.value;
        }
        return 0L;
    }

    public abstract void reset();

    public final void resolveDimension(m1.ConstraintAnchor startAnchor, m1.ConstraintAnchor endAnchor, int axis) {
        DependencyNode dependencyNode = WidgetRun.getTargetNode(startAnchor);
        DependencyNode dependencyNode2 = WidgetRun.getTargetNode(endAnchor);
        // Nothing is placed until both anchor targets have known positions.
        if (dependencyNode.resolved && dependencyNode2.resolved) {
            // Margins move both ends inward. For example, targets at 0 and 200 with margins 10 and
            // 20 give startPos 10, endPos 180 and distance 170.
            int startPos = dependencyNode.value + startAnchor.getMargin();
            int endPos = dependencyNode2.value - endAnchor.getMargin();
            int distance = endPos - startPos;
            m1.ConstraintWidget.DimensionBehaviour matchConstraint;
            // A size is computed here only for a MATCH_CONSTRAINT dimension that is not yet
            // resolved. Otherwise the size already stored is used for placement below.
            if (!this.dimension.resolved && this.dimensionBehaviour == (matchConstraint = m1.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT)) {
                int mode = this.matchMode;
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode != 2) {
                            if (mode == 3) {
                                WidgetRun horizontalRun = this.widget.horizontalRun;
                                WidgetRun verticalRun = this.widget.verticalRun;
                                // When both axes use ratio mode, neither size is derived here.
                                if (!(horizontalRun.dimensionBehaviour == matchConstraint && horizontalRun.matchMode == 3 && verticalRun.dimensionBehaviour == matchConstraint && verticalRun.matchMode == 3)) {
                                    DimensionDependency otherDimension = (axis == 0 ? verticalRun : horizontalRun).dimension;
                                    if (otherDimension.resolved) {
                                        float ratio = this.widget.mDimensionRatio;
                                        // Adding 0.5 before the cast rounds to the nearest pixel.
                                        // For example, with ratio 2 and the other side 100, axis 0
                                        // gets 200 and axis 1 gets 50.
                                        int size = axis == 1 ? (int) (otherDimension.value / ratio + 0.5f) : (int) (ratio * otherDimension.value + 0.5f);
                                        this.dimension.resolve(size);
                                    }
                                }
                            }
                        } else {
                            m1.ConstraintWidget parent = this.widget.mParent;
                            if (parent != null) {
                                DimensionDependency parentDimension = (axis == 0 ? parent.horizontalRun : parent.verticalRun).dimension;
                                if (parentDimension.resolved) {
                                    float percent = axis == 0 ? this.widget.mMatchConstraintPercentWidth : this.widget.mMatchConstraintPercentHeight;
                                    // The percentage is of the parent's resolved size on the same
                                    // axis. For example, parent 300 at 0.5 gives 150, which is
                                    // then clamped to the min and max.
                                    int size = this.clampToBounds((int) (parentDimension.value * percent + 0.5f), axis);
                                    this.dimension.resolve(size);
                                }
                            }
                        }
                    } else {
                        int size = this.clampToBounds(this.dimension.wrapSize, axis);
                        // The wrap size is clamped first and then never exceeds the space between
                        // the anchors.
                        this.dimension.resolve(Math.min(size, distance));
                    }
                } else {
                    this.dimension.resolve(this.clampToBounds(distance, axis));
                }
            }
            // If the size is still unknown, for example because the parent or the other axis is
            // unresolved, start and end stay unresolved.
            if (!this.dimension.resolved) {
                return;
            }
            int size = this.dimension.value;
            // An exact fit needs no bias.
            if (size == distance) {
                this.start.resolve(startPos);
                this.end.resolve(endPos);
                return;
            }
            float bias = axis == 0 ? this.widget.mHorizontalBiasPercent : this.widget.mVerticalBiasPercent;
            // When both anchors target the same node, the margins are dropped and the widget is
            // centred on that point with bias 0.5.
            if (dependencyNode == dependencyNode2) {
                startPos = dependencyNode.value;
                endPos = dependencyNode2.value;
                bias = 0.5f;
            }
            // Bias splits the slack. For example, with startPos 10, endPos 180, size 100 and bias
            // 0.3, the slack is 70, 70 × 0.3 = 21, plus 10.5 gives 31.5, so start is 31 and end is
            // 131.
            this.start.resolve((int) ((endPos - startPos - size) * bias + (startPos + 0.5f)));
            this.end.resolve(this.start.value + this.dimension.value);
        }
    }
}
