// Stand-in for ConstraintLayout's RunGroup (type only).
package app.constraint;

public class RunGroup {
}
