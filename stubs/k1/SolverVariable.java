// Stand-in for ConstraintLayout's SolverVariable (type only).
package k1;

public class SolverVariable {
}
