// Stand-in for Material's TabLayout: each child view given in the layout is a tab, the first one selected; a tap or select()
// on another tab selects it, marks it selected and tells the tab-selected listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static final class Tab {
        public final TabLayout parent;
        public final View view;
        final int position;

        Tab(TabLayout parent, View view, int position) {
            this.parent = parent;
            this.view = view;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.select(this);
        }
    }

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any child view becomes a tab here, whereas Material's TabLayout accepts only TabItem
        // children in layout XML.
        for (int i = 0; i < getChildCount(); i++) {
            final Tab tab = new Tab(this, getChildAt(i), i);
            tabs.add(tab);
            tab.view.setOnClickListener(v -> tab.select());
        }
        if (!tabs.isEmpty()) {
            selected = tabs.get(0);
            selected.view.setSelected(true);
        }
    }

    public final void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Null when out of range. */
    public final Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public final int getTabCount() {
        return tabs.size();
    }

    public final int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    void select(Tab tab) {
        // Reselecting does nothing here, whereas Material's listener also gets onTabReselected and
        // onTabUnselected, which this stub lacks.
        if (tab == selected) return;
        selected = tab;
        for (Tab t : tabs) t.view.setSelected(t == tab);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
    }
}
