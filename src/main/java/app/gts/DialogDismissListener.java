package app.gts;

import android.view.View;

import dialog.BaseDialog;
import kotlin.jvm.internal.Intrinsics;
import sheet.SheetDialog;

/**
 * Click listener that closes the sheet dialog it was given.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final SheetDialog dialog;

    public DialogDismissListener(SheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both modes do the same thing: null-check the dialog, then dismiss it.
        switch (this.mode) {
            case 0:
                BaseDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                BaseDialog sheetDialog = this.dialog;
                Intrinsics.checkNotNullParameter(sheetDialog, "$dialog");
                sheetDialog.dismiss();
                return;
        }
    }
}
