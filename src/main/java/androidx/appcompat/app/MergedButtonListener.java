package androidx.appcompat.app;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.yut.bloodtestbook.activity_01_top_Fragments.Dialog_record_show_number;

/**
 * Merged class of the app; kind picks the job. Kind 5: the periodic-inspection screen's count
 * button opens the records-shown dialog. Kind 6: closes the item description.
 */
public final class MergedButtonListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public MergedButtonListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 5: {
                Fragment fragment = (Fragment) owner;
                new Dialog_record_show_number(fragment.getActivity()).show(fragment.getParentFragmentManager(), "Dialog_record_show_number");
                break;
            }
            case 6:
                ((androidx.fragment.app.DialogFragment) owner).dismissInternal(false, false);
                break;

            default:
                break;
        }
    }
}
