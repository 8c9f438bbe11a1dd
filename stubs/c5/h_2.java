// Stands in for MPAndroidChart's YAxis.AxisDependency (R8-shortened c5.h): which y axis a data set
// is plotted against.
package c5;

public enum h_2 {
    LEFT, RIGHT
}
