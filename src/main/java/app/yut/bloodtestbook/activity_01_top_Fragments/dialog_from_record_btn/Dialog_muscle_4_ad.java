package app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_record_btn;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;

import dialogs.ConfirmDialogBuilder;

import java.util.ArrayList;
import java.util.Objects;

import partview.PartView;

/**
 * Notice dialog with a single close button. Closing it rebuilds the part list named by PART.
 */
public class Dialog_muscle_4_ad extends DialogFragment implements DialogInterface.OnClickListener{
    public String part;
    public ConfirmDialogBuilder builder;

    @Override @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        builder = new ConfirmDialogBuilder(j());
        // Arguments must be set before this dialog is shown. PART defaults to "" when absent.
        part = q.getString("PART", "");
        builder.setTitle("筋トレ");
        String mainText =
                "全画面広告を表示いたします。画面を閉じた後、広告を表示させていただきます。"
        ;
        builder.setMessage(mainText);
        builder.setPositiveButton("閉じる", this);
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button is defined, so this is the only path that closes the dialog.
        if(which == -1){

            Fragment muscleFragment = ((MainActivity)j()).n().C("TrainingMenuPartsFragment");
            // Fails with a NullPointerException when no fragment is registered under that tag.
            Objects.requireNonNull((Table_1_ItemList_and_records) muscleFragment);
            ArrayList<PartView> itemViews = (ArrayList<PartView>) Table_1_ItemList_and_records.itemViews;
            for (PartView partView : itemViews) {
                Bundle partBundle = partView.partBundle;
                String parts = partBundle.getString("PARTS");
                String partSortOrder = partBundle.getString("PartSortOrder");
                // Only the view whose PARTS equals PART is rebuilt. Other part lists keep their
                // current contents.
                if( parts.equals(part)){
                    partView.buildPartsList();
                }
            }
        }
    }
}
