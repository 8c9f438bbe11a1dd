/*
 * Extends n1.h_2; its constructor takes three arguments and uses none.
 */
package app.bloodtest.results;

public final class PercentIndicator extends n1.h_2 {
    public PercentIndicator(boolean z, int i, int i2) {
    }
}
