// Stands in for MPAndroidChart's ComponentBase (R8-shortened c5.b): the enabled flag and text colour
// that a chart's legend, axes and description share.
package c5;

public abstract class b_2 {

    /** enabled */
    public boolean a = true;
    /** text colour */
    public int e = 0xFF000000;
}
