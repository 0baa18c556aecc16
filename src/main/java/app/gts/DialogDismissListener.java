/*
 * Click listener that closes a bottom sheet dialog: both branches of the mode switch dismiss the
 * same dialog, so any mode value given at construction closes the sheet.
 */
package app.gts;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;

    public DialogDismissListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BottomSheetDialog dialog = this.dialog;
                // The Kotlin null check throws if the dialog field is null, so dismiss is never
                // reached on a null dialog.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                BottomSheetDialog sheetDialog = this.dialog;
                Intrinsics.checkNotNullParameter(sheetDialog, "$dialog");
                sheetDialog.dismiss();
                return;
        }
    }
}
