/*
 * Dismisses the dialog whose button was clicked; every mode value takes the same dismiss path, and
 * the reset dialog's cancel button passes mode 0.
 */
package app.login;

import android.content.DialogInterface;

/**
 * 对话框"取消"按钮：关闭对话框。
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogListener(int i) {
        this.mode = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int i = mode;
        switch (i) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
