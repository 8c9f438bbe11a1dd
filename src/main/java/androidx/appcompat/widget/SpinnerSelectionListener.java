package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu.Dialog_2_part;

/**
 * Merged class of the app: spinner selection listeners; kind picks the job. Kind 3: a saved part
 * picked in Dialog_2_part's spinner fills its name field (position 0 is the prompt).
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final Object owner;

    public SpinnerSelectionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 3: {
                Dialog_2_part dialog = (Dialog_2_part) owner;
                if (position > 0) dialog.nameEdit.setText(dialog.partList.get(position));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
