/*
 * Tests WidgetRun.resolveDimension for a match-constraint widget placed between the left and right
 * anchors of a parent whose run is resolved to 10 and 100. Run leaves apply, applyToWidget, reset
 * and update empty and has canResolve return true, so only the dimension logic runs. anchor builds
 * a ConstraintAnchor with a target and a margin.
 */
package app.constraint;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import m1.ConstraintAnchor;
import m1.ConstraintWidget;

public class WidgetRunTest {

    static final class Run extends WidgetRun {
        Run(ConstraintWidget widget) {
            super(widget);
            // MATCH_CONSTRAINT makes the size come from the anchors rather than from a fixed
            // width.
            dimensionBehaviour = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        }

        public void apply() {
        }

        public void applyToWidget() {
        }

        public boolean canResolve() {
            return true;
        }

        public void reset() {
        }

        public void update(Dependency node) {
        }
    }

    static ConstraintAnchor anchor(ConstraintWidget owner, ConstraintAnchor.Type type, ConstraintAnchor target, int margin) {
        ConstraintAnchor anchor = new ConstraintAnchor(owner, type);
        anchor.mTarget = target;
        anchor.mMargin = margin;
        return anchor;
    }

    @Test
    public void resolvesBetweenAnchorsAndClampsToMaximum() {
        ConstraintWidget parent = new ConstraintWidget();
        parent.horizontalRun = new Run(parent);
        parent.horizontalRun.start.resolve(10);
        parent.horizontalRun.end.resolve(100);
        ConstraintAnchor parentLeft = new ConstraintAnchor(parent, ConstraintAnchor.Type.LEFT);
        ConstraintAnchor parentRight = new ConstraintAnchor(parent, ConstraintAnchor.Type.RIGHT);

        ConstraintWidget spread = new ConstraintWidget();
        spread.horizontalRun = new Run(spread);
        spread.horizontalRun.resolveDimension(anchor(spread, ConstraintAnchor.Type.LEFT, parentLeft, 5), anchor(spread, ConstraintAnchor.Type.RIGHT, parentRight, 5), 0);
        // Margins of 5 shrink the span 10 to 100 down to 15 to 95, so the size is 80.
        assertEquals(80, spread.horizontalRun.getResolvedValue());
        assertEquals(15, spread.horizontalRun.start.value);
        assertEquals(95, spread.horizontalRun.end.value);

        ConstraintWidget capped = new ConstraintWidget();
        capped.mMatchConstraintMaxWidth = 40;
        capped.horizontalRun = new Run(capped);
        capped.horizontalRun.resolveDimension(anchor(capped, ConstraintAnchor.Type.LEFT, parentLeft, 5), anchor(capped, ConstraintAnchor.Type.RIGHT, parentRight, 5), 0);
        // Capped at 40, the widget is centred in the 80 available: start is 15 + (80 - 40) / 2 =
        // 35 and end is 75.
        assertEquals(40, capped.horizontalRun.getResolvedValue());
        assertEquals(35, capped.horizontalRun.start.value);
        assertEquals(75, capped.horizontalRun.end.value);

        ConstraintWidget floored = new ConstraintWidget();
        floored.mMatchConstraintMinWidth = 95;
        floored.mMatchConstraintMaxWidth = 120;
        floored.horizontalRun = new Run(floored);
        floored.horizontalRun.resolveDimension(anchor(floored, ConstraintAnchor.Type.LEFT, parentLeft, 5), anchor(floored, ConstraintAnchor.Type.RIGHT, parentRight, 5), 0);
        // The minimum of 95 wins over the 80 of space between the anchors and stays under the
        // maximum of 120.
        assertEquals(95, floored.horizontalRun.getResolvedValue());
    }
}
