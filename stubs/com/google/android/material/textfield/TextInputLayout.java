// Stand-in for Material's TextInputLayout: a vertical LinearLayout around an EditText; its hint is shown on that field.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    private CharSequence hint;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) ((EditText) child).setHint(hint);
        }
    }

    public CharSequence getHint() {
        return hint;
    }
}
