/*
 * Holds a zero flag and packed constraints built from 0 and Integer.MAX_VALUE bounds, which
 * Placeable uses as its starting constraints.
 */
package app.layout.measure;

public abstract class ConstraintsDefaults {
    public static final int ZERO_FLAGS = 0;

    public static final long UNBOUNDED_CONSTRAINTS;

    static {
        UNBOUNDED_CONSTRAINTS = support.InlineFunctions.constraints(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
    }
}
