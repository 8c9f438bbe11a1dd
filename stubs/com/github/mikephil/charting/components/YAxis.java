// Stands in for MPAndroidChart's YAxis, with its AxisDependency: which y axis a data set is plotted
// against.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    /** draw the top y label entry */
    public boolean mDrawTopYLabelEntry = true;
}
