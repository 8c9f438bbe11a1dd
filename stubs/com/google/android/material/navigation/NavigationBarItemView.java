// Stand-in for Material's NavigationBarItemView: a FrameLayout that inflates its item layout.
package com.google.android.material.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class NavigationBarItemView extends FrameLayout {
    public NavigationBarItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getItemLayoutResId(), this, true);
    }

    public abstract int getItemDefaultMarginResId();

    public abstract int getItemLayoutResId();
}
