/*
 * n1.h_2 subclass whose constructor ignores its boolean and both ints.
 */
package app.bloodtest.results;

public final class PercentFrame extends n1.h_2 {
    public PercentFrame(boolean z, int i, int i2) {
    }
}
