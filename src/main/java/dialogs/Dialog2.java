// Stands for com.google.android.material.bottomsheet.BottomSheetDialog (material); see dialog.BaseDialog.
package dialogs;

import android.content.Context;

public class Dialog2 extends app.dialog.Dialog2 {
    public Dialog2(Context context) {
        super(context);
    }
}
