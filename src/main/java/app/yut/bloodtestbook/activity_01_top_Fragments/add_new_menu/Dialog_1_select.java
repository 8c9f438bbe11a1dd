/*
 * Shows a category picker that cannot be dismissed by touching outside, listing three fixed
 * training types, one inflated row per label. Each row gets its own MergedClickListener holding
 * this dialog and that row's label, so a choice is handled per row rather than through this
 * class's onClick. The only button is the neutral cancel, which just closes the dialog.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.MergedClickListener;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

///////////////////////////////////// アラートダイアログの　カテゴリー選択　★★★★　★★★★
public class Dialog_1_select extends DialogFragment implements DialogInterface.OnClickListener {

    public AlertDialog.Builder dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new AlertDialog.Builder(getActivity());

        // 選択肢
        String[] stringArray = new String[3];
        stringArray[0] = "ウエイトトレーニング";
        stringArray[1] = "自重トレーニング";
        stringArray[2] = "有酸素運動";
        ArrayList<String> itemList = new ArrayList<String>(Arrays.asList(stringArray));

        // ビルド
        dialog.setTitle("トレーニングメニュー");
        dialog.setNeutralButton("キャンセル", this);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_training_menu_select, null);

        LinearLayout layout = (LinearLayout) v.findViewById(R.id.linearlayout_export);
        for(int i = 0; i < itemList.size(); i++) {
            View item = inflater.inflate(R.layout.dialog_training_menu_select_item, null);

            TextView textView = (TextView) item.findViewById(R.id.title_export);
            // A new listener is built for each row with that row's label, so a click on any row
            // carries its own choice.
            String label = itemList.get(i);
            textView.setText(label);

            // アイテムごとにリスナー　キャンセル以外
            item.setOnClickListener(new MergedClickListener(3, this, label));
            layout.addView(item);
        }

        dialog.setView(v);
        setCancelable(false);  // 画面外で消えないようにする

        return dialog.create();
    }

    /**
     * Left empty on purpose: AlertDialog dismisses itself after any button click, so the neutral
     * button still closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
