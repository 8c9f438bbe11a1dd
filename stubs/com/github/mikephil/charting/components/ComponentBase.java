// Stands in for MPAndroidChart's ComponentBase: the enabled flag and text colour that a chart's
// legend, axes and description share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    /** enabled */
    public boolean mEnabled = true;
    /** text colour */
    public int mTextColor = 0xFF000000;
}
