// Stands in for MPAndroidChart's YAxis (R8-shortened c5.i).
package c5;

public class i_2 extends a_2 {

    /** draw the top y label entry */
    public boolean C = true;
}
