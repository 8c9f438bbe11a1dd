/*
 * Routes a tab pick to whatever owns the tab bar. Kind chooses the owner's class and the method to
 * call, and the picked tab's position is passed on. The owner must be of the class its kind
 * expects, or the cast throws ClassCastException.
 */
package listeners;

import com.google.android.material.tabs.TabLayout;

import app.yut.bloodtestbook.activity_01_top_Fragments.TopFragment_TabLayout;

/**
 * Tab-selected listener of the app's tab bars; kind picks the bar. Kind 0: the self-management
 * tabs, a pick shows that tab's screen.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final int kind;
    public final Object owner;

    public TabSelectedListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Kinds 2 and 3 use two classes with the same simple name from different packages, so full
        // names are written out. An unknown kind does nothing.
        switch (kind) {
            case 0:
                ((TopFragment_TabLayout) owner).showTab(tab.getPosition());
                break;

            case 1:
                ((app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record.Dialog_add_record_1_date_full_screen) owner).setupTab(tab.getPosition());
                break;

            case 2:
                ((app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record.Dialog_add_record_2_date_full_screen) owner)
                        .showTabContent(tab.getPosition());
                break;

            case 3:
                ((app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record.Dialog_add_record_2_date_full_screen) owner).showTab(tab.getPosition());
                break;
            default:
                break;
        }
    }
}
