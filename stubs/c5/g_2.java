// Stands in for MPAndroidChart's XAxis (R8-shortened c5.g).
package c5;

public class g_2 extends a_2 {

    /** position, enum ordinal + 1: 1 TOP, 2 BOTTOM, 3 BOTH_SIDED, 4 TOP_INSIDE, 5 BOTTOM_INSIDE */
    public int C = 1;
}
