// Stands for com.google.android.material.bottomsheet.BottomSheetDialog (material); see dialog.BaseDialog.
package sheet;

import android.content.Context;

public class SheetDialog extends dialogs.Dialog2 {
    public SheetDialog(Context context) {
        super(context);
    }
}
