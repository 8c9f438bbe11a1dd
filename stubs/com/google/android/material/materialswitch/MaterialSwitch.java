// Stand-in for Material's MaterialSwitch: the platform Switch (checked state and change listener are its own).
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class MaterialSwitch extends Switch {

    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
