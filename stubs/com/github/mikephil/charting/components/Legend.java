// Stands in for MPAndroidChart's Legend. The enums are unboxed as in the shrunk code: value = enum
// ordinal + 1.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** form: 1 NONE, 2 EMPTY, 3 DEFAULT, 4 SQUARE, 5 CIRCLE, 6 LINE */
    public int mShape = 4;
    /** horizontal alignment: 1 LEFT, 2 CENTER, 3 RIGHT */
    public int mHorizontalAlignment = 1;
    /** vertical alignment: 1 TOP, 2 CENTER, 3 BOTTOM */
    public int mVerticalAlignment = 3;
    /** orientation: 1 HORIZONTAL, 2 VERTICAL */
    public int mOrientation = 1;
}
