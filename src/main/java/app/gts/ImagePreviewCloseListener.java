package app.gts;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of the edit screen's full-screen image preview (GtsEditImageActionDialog, kind 4):
 * closes the preview dialog it was given.
 */
public final class ImagePreviewCloseListener implements View.OnClickListener {
    public final Object target;

    public ImagePreviewCloseListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) this.target).dismiss();
    }
}
