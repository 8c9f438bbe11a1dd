/*
 * Each click creates a new selection dialog, gives it the bundle passed in at construction, and
 * shows it through the part fragment's parent fragment manager under the tag select.
 */
package listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.yut.bloodtestbook.activity_01_top_Fragments.TrainingMenuItemFragmentOnPart;
import app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu.Dialog_1_select;

/** The "+" of a training part: starts the add-menu dialogs for that part (args PARTS). */
public final class PartMenuClickListener implements View.OnClickListener {

    public final TrainingMenuItemFragmentOnPart fragment;
    public final Button button;
    public final Bundle args;

    public PartMenuClickListener(TrainingMenuItemFragmentOnPart fragment, Button button, Bundle args) {
        this.fragment = fragment;
        this.button = button;
        this.args = args;
    }

    @Override
    public void onClick(View v) {
        Dialog_1_select dialog = new Dialog_1_select();
        // The same Bundle object is handed to every dialog this listener opens.
        dialog.setArguments(args);
        dialog.show(fragment.getParentFragmentManager(), "select");
    }
}
