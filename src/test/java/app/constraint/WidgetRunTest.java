package app.constraint;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import m1.d_2;
import m1.e_2;
import m1.f_2;

public class WidgetRunTest {

    static final class Run extends WidgetRun {
        Run(f_2 widget) {
            super(widget);
            dimensionBehaviour = e_2.MATCH_CONSTRAINT;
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

    static d_2 anchor(f_2 owner, d_2.Type type, d_2 target, int margin) {
        d_2 anchor = new d_2(owner, type);
        anchor.f = target;
        anchor.margin = margin;
        return anchor;
    }

    @Test
    public void resolvesBetweenAnchorsAndClampsToMaximum() {
        f_2 parent = new f_2();
        parent.d = new Run(parent);
        parent.d.start.resolve(10);
        parent.d.end.resolve(100);
        d_2 parentLeft = new d_2(parent, d_2.Type.LEFT);
        d_2 parentRight = new d_2(parent, d_2.Type.RIGHT);

        f_2 spread = new f_2();
        spread.d = new Run(spread);
        spread.d.resolveDimension(anchor(spread, d_2.Type.LEFT, parentLeft, 5), anchor(spread, d_2.Type.RIGHT, parentRight, 5), 0);
        assertEquals(80, spread.d.getResolvedValue());
        assertEquals(15, spread.d.start.value);
        assertEquals(95, spread.d.end.value);

        f_2 capped = new f_2();
        capped.v = 40;
        capped.d = new Run(capped);
        capped.d.resolveDimension(anchor(capped, d_2.Type.LEFT, parentLeft, 5), anchor(capped, d_2.Type.RIGHT, parentRight, 5), 0);
        assertEquals(40, capped.d.getResolvedValue());
        assertEquals(35, capped.d.start.value);
        assertEquals(75, capped.d.end.value);

        f_2 floored = new f_2();
        floored.u = 95;
        floored.v = 120;
        floored.d = new Run(floored);
        floored.d.resolveDimension(anchor(floored, d_2.Type.LEFT, parentLeft, 5), anchor(floored, d_2.Type.RIGHT, parentRight, 5), 0);
        assertEquals(95, floored.d.getResolvedValue());
    }
}
