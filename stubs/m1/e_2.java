// Stand-in for ConstraintLayout's ConstraintWidget.DimensionBehaviour.
package m1;

public enum e_2 {
    FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
}
