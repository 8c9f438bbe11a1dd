// Stand-in for ConstraintLayout's ConstraintAnchor: its owner, type, target and margin.
package m1;

public class ConstraintAnchor {
    public enum Type {
        NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
    }

    public final ConstraintWidget mOwner;
    public final Type mType;
    public ConstraintAnchor mTarget;
    public int mMargin;

    public ConstraintAnchor(ConstraintWidget owner, Type type) {
        this.mOwner = owner;
        this.mType = type;
    }

    /**
     * Unlike ConstraintLayout's version, this ignores gone owners and gone margins.
     */
    public int getMargin() {
        return mMargin;
    }
}
