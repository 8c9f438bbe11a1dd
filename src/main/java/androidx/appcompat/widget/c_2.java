package androidx.appcompat.widget;

import android.view.View;

/**
 * Merged class of the app: click listeners; kind picks the job.
 */
public final class c_2 implements View.OnClickListener {

    public final int kind;
    public final Object a;
    public final Object b;

    public c_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                break;

            case 4:
                break;

            case 5:
                break;

            case 6:
                break;

            case 8: {
                // A row of the model-change list: a = the list dialog, b = the row's label.
                app.yut.bloodtestbook.model_change.Scroling_ModelChange_1_dialog_select select =
                        (app.yut.bloodtestbook.model_change.Scroling_ModelChange_1_dialog_select) a;
                android.content.Context context = select.getContext();
                if (b.equals(context.getString(app.yut.bloodtestbook.R.string.make_file))) {
                    android.os.Bundle args = new android.os.Bundle();
                    args.putString("STORAGE", "EXTERNAL_STORAGE");
                    app.yut.bloodtestbook.model_change.Scroling_ModelChange_3_dialog_dicision dicision =
                            new app.yut.bloodtestbook.model_change.Scroling_ModelChange_3_dialog_dicision();
                    dicision.setArguments(args);
                    dicision.show(select.getParentFragmentManager(), "dicision");
                } else if (b.equals(context.getString(app.yut.bloodtestbook.R.string.data_copy))) {
                    select.startActivity(new android.content.Intent(context,
                            app.yut.bloodtestbook.model_change.Scroling_ModelChange_Restore_R2_1_Activity_FileSelect.class));
                } else if (b.equals(context.getString(app.yut.bloodtestbook.R.string.procedure))) {
                    new dialog.ConfirmDialogBuilder(context).setTitle(app.yut.bloodtestbook.R.string.procedure)
                            .setMessage(app.yut.bloodtestbook.R.string.procedure_message).setPositiveButton("OK", null).show();
                }
                select.X(false, false);
                break;
            }

            default:
                break;
        }
    }
}
