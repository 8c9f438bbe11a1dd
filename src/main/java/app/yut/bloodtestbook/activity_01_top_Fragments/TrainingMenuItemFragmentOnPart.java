package app.yut.bloodtestbook.activity_01_top_Fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import app.yut.bloodtestbook.R;

import listeners.PartMenuClickListener;

//  トレーニングメニュー・　　部位表示のリスト　＝　　子アイテムのフラグメント
public class TrainingMenuItemFragmentOnPart extends Fragment {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold PARTS. With no arguments args is null and the getString call
        // below throws.
        Bundle args = getArguments();
        // とりあえずフレームViewを準備
        String parts = args.getString("PARTS");
        rootView = inflater.inflate(R.layout.trainning_menu_item_fragment_on_part, container, false);
        LinearLayoutCompat partsList = rootView.findViewById(R.id.training_menu_parts_list);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sp.edit();
        sp.getInt("ID", 0);

        // タイトル
        LayoutInflater li = LayoutInflater.from(getActivity());
        // Inflated without a parent and then added to partsList, giving one title row per
        // fragment.
        View v = li.inflate(R.layout.parts_title, null);
        TextView title = (TextView)v.findViewById(R.id.title);
        title.setText(parts);

        // 「+」ボタン
        Button plus = (Button)v.findViewById(R.id.parts_title_menu_button);
        // parts_title is shared with the item list, whose menu button reads "⋮" beside its own "+".
        plus.setText("+");
        v.findViewById(R.id.btn_add_record).setVisibility(View.GONE);
        // The + listener gets this fragment, the button and the whole argument bundle.
        plus.setOnClickListener(new PartMenuClickListener(this, plus, args));
        partsList.addView(v);

        return rootView;
    }
}
