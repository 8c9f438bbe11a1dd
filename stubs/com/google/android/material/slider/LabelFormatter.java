// Stands in for Material's slider LabelFormatter: the text shown for a thumb's value.
package com.google.android.material.slider;

public interface LabelFormatter {

    String getFormattedValue(float value);
}
