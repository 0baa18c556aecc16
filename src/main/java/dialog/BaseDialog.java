// Stands for com.google.android.material.bottomsheet.BottomSheetDialog (material; the app uses it as
// android.app.Dialog). The dialog names form one line: dialog.BaseDialog <- app.dialog.Dialog2 <-
// dialogs.Dialog2 <- sheet.SheetDialog, and the app makes sheet.SheetDialog.
package dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseDialog extends BottomSheetDialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
