/*
 * Hosts a four-tab bar in which each tab swaps a different content fragment into container_self.
 * The last chosen tab is remembered under Self_tab_position through DataHelper. onCreateView only
 * inflates the frame. onViewCreated creates the helper, attaches the tab listener, selects the
 * saved tab and shows it. showTab first saves the position, then replaces the container's fragment
 * with one that slides in from the start edge.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.Table_1_top_daily_r2;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_3_graph.Graph_1_top;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Table_1_top_monthly;

import app.bloodtest.graph.DataHelper;

import com.google.android.material.tabs.TabLayout;

import listeners.TabSelectedListener;

import androidx.transition.Slide;
import androidx.transition.TransitionSet;

public class TopFragment_TabLayout extends Fragment {

    public View rootView;

    public static final int DEFAULT_TAB_POSITION =0; // デフォルトのタブ位置
    public DataHelper prefsHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // とりあえずフレームViewを準備
        rootView = inflater.inflate(R.layout.layout_self_1_toptragment_tablayout, container, false);
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // showTab uses this helper, so showTab must not run before onViewCreated has set it.
        prefsHelper = new DataHelper(getActivity());
        final TabLayout tabLayout = rootView.findViewById(R.id.tablayout);
        // The listener is attached before select() below, so selecting the saved tab also notifies
        // it, unless that tab is already the selected one.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(0,this));

        int savedPosition = prefsHelper.getIntPref("Self_tab_position");  // 保存値取得
        tabLayout.getTabAt(savedPosition).select(); //タブのインデックスでタブを選択
        // Also called directly, so the content appears even when the saved tab was already
        // selected and select() raises no selection change.
        showTab(savedPosition);
    }

    // タブ切り替え時の遷移先
    public void showTab(int position){
        // The position is stored before the switch, so a value outside 0..3 is still saved, yet
        // nothing is shown for it.
        prefsHelper.putInt2("Self_tab_position", position); // SharedPreferencesに保存
        // All four cases build the same config (Slide with Gravity.START) and differ only in
        // the fragment class and the tag.
        switch (position){
            case 0:{ // 品目リスト
                BackStackRecord fragmentTransaction = new BackStackRecord(getParentFragmentManager());
                Fragment fragment = new Table_1_ItemList_and_records();
                TransitionSet transition = new TransitionSet();
                transition.addTransition(new Slide(Gravity.START));
                fragment.setEnterTransition(transition);
                // replace removes whatever fragment currently sits in container_self; the tag lets
                // this fragment be found later by name.
                fragmentTransaction.replace(R.id.container_self,fragment,"Self_2_1_ItemList_and_records");
                // commitInternal(false) commits like commit() and does not allow state loss.
                // Nothing is added to the back stack, so Back does not bring back the previous
                // tab's fragment.
                fragmentTransaction.commitInternal(false);
                break;
            }
            case 1:{ // 日ごとの表
                BackStackRecord fragmentTransaction = new BackStackRecord(getParentFragmentManager());
                Fragment fragment = new Table_1_top_daily_r2();
                TransitionSet transition = new TransitionSet();
                transition.addTransition(new Slide(Gravity.START));
                fragment.setEnterTransition(transition);
                fragmentTransaction.replace(R.id.container_self,fragment,"Self_3_1_table_daily_r2");
                fragmentTransaction.commitInternal(false);
                break;
            }
            case 2:{ // グラフ
                BackStackRecord fragmentTransaction = new BackStackRecord(getParentFragmentManager());
                Fragment fragment = new Graph_1_top();
                TransitionSet transition = new TransitionSet();
                transition.addTransition(new Slide(Gravity.START));
                fragment.setEnterTransition(transition);
                fragmentTransaction.replace(R.id.container_self,fragment,"Table_1_top_graph");
                fragmentTransaction.commitInternal(false);
                break;
            }
            case 3: { // 月ごとの表
                BackStackRecord fragmentTransaction = new BackStackRecord(getParentFragmentManager());
                Fragment fragment = new Table_1_top_monthly();
                TransitionSet transition = new TransitionSet();
                transition.addTransition(new Slide(Gravity.START));
                fragment.setEnterTransition(transition);
                fragmentTransaction.replace(R.id.container_self,fragment,"Table_1_top_monthly");
                fragmentTransaction.commitInternal(false);
                break;
            }
            default: break;
        }
    }
}
