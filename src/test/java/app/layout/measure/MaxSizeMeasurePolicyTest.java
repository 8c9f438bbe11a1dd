/*
 * Runs MaxSizeMeasurePolicy on fake children that report fixed sizes and record where they are
 * placed. It then checks the measured size against the constraints, and the placements in both
 * layout directions.
 */
package app.layout.measure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import geometry.IntPair;
import support.InlineFunctions;
import unit.LayoutDirection;

public class MaxSizeMeasurePolicyTest {

    /**
     * Fake child: measure stores the constraints and reports the fixed w by h, and placeAt only
     * keeps the packed position.
     */
    static final class Child extends Placeable implements MeasurableProvider {
        final int w;
        final int h;
        /**
         * Stays -1 until placeAt runs.
         */
        long position = -1;

        Child(int w, int h) {
            this.w = w;
            this.h = h;
        }

        public Placeable measure(long constraints) {
            setConstraints(constraints);
            setMeasuredSize(InlineFunctions.packSize(w, h));
            return this;
        }

        public void placeAt(long position, float zIndex, functions.Action1 layerBlock) {
            this.position = position;
        }
    }

    @Test
    public void measuresToLargestClampedChildAndPlacesInBothDirections() {
        // The clamping asserts show the width is bounded to 0..100 and the height to 30..100. The
        // wide child's 120 is clamped to 100, so the result is 100 wide; the height is the taller
        // child's 60.
        long constraints = InlineFunctions.constraints(0, 100, 30, 100);
        Child small = new Child(80, 20);
        Child wide = new Child(120, 60);

        MeasureResult ltr = MaxSizeMeasurePolicy.INSTANCE.measure(() -> LayoutDirection.Ltr, Arrays.asList(small, wide), constraints);
        assertEquals(100, ltr.getWidth());
        assertEquals(60, ltr.getHeight());
        ltr.placeChildren();
        assertEquals(IntPair.pack(0, 5), small.position);
        assertEquals(IntPair.pack(-10, 0), wide.position);

        // In Rtl the small child moves to x 20, which is 100 minus its width 80. The wide child
        // keeps -10.
        MaxSizeMeasurePolicy.INSTANCE.measure(() -> LayoutDirection.Rtl, Arrays.asList(small, wide), constraints).placeChildren();
        assertEquals(IntPair.pack(20, 5), small.position);
        assertEquals(IntPair.pack(-10, 0), wide.position);
        // Placing in Rtl must leave the shared PlacementUtils.layoutDirection at Ltr afterwards.
        assertEquals(LayoutDirection.Ltr, PlacementUtils.layoutDirection);
    }

    @Test
    public void noChildrenTakesTheMinimumSize() {
        // With no children the result takes the minimum width 10 and the minimum height 20.
        MeasureResult result = MaxSizeMeasurePolicy.INSTANCE.measure(() -> LayoutDirection.Ltr, Collections.emptyList(),
                InlineFunctions.constraints(10, 100, 20, Integer.MAX_VALUE));
        assertEquals(10, result.getWidth());
        assertEquals(20, result.getHeight());
    }
}
