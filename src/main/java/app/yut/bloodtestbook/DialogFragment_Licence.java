/*
 * Builds the licence dialog: an AlertDialog with a title, a close button and an inflated layout
 * whose two text views are filled with the licence strings. The fragment itself serves as the
 * button listener. Both the click and cancel callbacks do nothing, so closing relies on the
 * dialog's default dismiss when the button is pressed or the dialog is cancelled.
 */
package app.yut.bloodtestbook;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AlertDialog;

//LIICENSEダイアログの作成
public class DialogFragment_Licence extends DialogFragment implements DialogInterface.OnClickListener {

    public AlertDialog.Builder licenceDialog;

    // ----------ライセンスダイヤログ----------
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        licenceDialog = new AlertDialog.Builder(getActivity());

        // タイトルの設定
        licenceDialog.setTitle(getContext()
                .getString(R.string.dialog_licence_title));

        //各btn表示文字設定
        licenceDialog.setPositiveButton(getString(R.string.close), this);

        // Inflated with a null parent because the view is handed to the builder rather than
        // attached to a container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_lisence, null);
        TextView txtLisence1 = (TextView) view.findViewById(R.id.txt_lisence_l);

        txtLisence1.setText(getString(R.string.licence1));
        TextView txtLisence2 = (TextView) view.findViewById(R.id.txt_lisence_2);

        txtLisence2.setText(getString(R.string.licence2));
        licenceDialog.setView(view);

        // Lets a back press or a touch outside cancel the dialog, which leads to the empty
        // onCancel.
        setCancelable(true);

        return licenceDialog.create();
    }

    // ボタンが押された時の選択処理
    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

    //ダイアログ範囲外を押すと呼び出される
    @Override
    public final void onCancel(DialogInterface dialog) {

    }
    //---------- ライセンスダイヤログ ----------
}
