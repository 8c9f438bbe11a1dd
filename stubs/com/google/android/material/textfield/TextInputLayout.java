// Stand-in for Material's TextInputLayout: a vertical LinearLayout around an EditText; setHint puts the hint on that EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHint(CharSequence hint) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) ((EditText) getChildAt(i)).setHint(hint);
        }
    }
}
