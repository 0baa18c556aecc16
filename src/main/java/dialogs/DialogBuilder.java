// Stands for com.google.android.material.dialog.MaterialAlertDialogBuilder (material): the same as p1.b_2,
// with its AlertParams under the invented name params (alert.DialogParams), whose values are handed to
// the builder's setters when the dialog is created.
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.DialogParams;

public class DialogBuilder extends p1.b_2 {
    /** P (AlertParams) */
    public final Object params;

    public DialogBuilder(Context context) {
        super(context, new DialogParams());
        this.params = b;
    }

    @Override
    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.view != null) {
            setView(p.view);
        }
        if (p.negativeButtonText != null) {
            setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.positiveButtonText != null) {
            setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        }
        return super.create();
    }
}
