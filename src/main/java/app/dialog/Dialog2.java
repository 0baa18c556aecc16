// Stands for com.google.android.material.bottomsheet.BottomSheetDialog (material); see dialog.BaseDialog.
package app.dialog;

import android.content.Context;

public class Dialog2 extends dialog.BaseDialog {
    public Dialog2(Context context) {
        super(context);
    }
}
