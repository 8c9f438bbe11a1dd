/*
 * Navigation rail item view that gives NavigationBarItemView its own item layout and icon margin
 * resources, and raises its measured height when the parent leaves the height unspecified.
 */
package com.google.android.material.navigationrail;

import android.content.Context;

import app.yut.bloodtestbook.R;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationRailItemView extends NavigationBarItemView {
    public NavigationRailItemView(Context context) {
        super(context);
    }

    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an unspecified height, take at least the requested height
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
            // Keeps the larger of the measured height and the spec size, e.g. a measured height of
            // 56 with a spec size of 72 yields 72. The width and its state bits stay unchanged.
            heightSpec = Math.max(getMeasuredHeight(), heightSpec);
            setMeasuredDimension(getMeasuredWidthAndState(), heightSpec);
        }
    }
}
