/*
 * Opens the system document picker when a publish-screen button is tapped. Mode 0 uses the
 * fragment's pickCoverLauncher and other modes use pickGalleryLauncher, each launched with an
 * image MIME filter. The launchers must be assigned before any click; otherwise the click throws
 * UninitializedPropertyAccessException.
 */
package app.gts;

import android.view.View;

import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;

public final class GtsPublishPickImageClick implements View.OnClickListener {
    public GtsPublishPickImageClick(GtsPublishFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                GtsPublishFragment fragment = this.fragment;
                // Throws NullPointerException if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityResultLauncher activityResultLauncher = fragment.pickCoverLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(new String[]{"image/*"});
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pickCoverLauncher");
                    throw null;
                }
                break;
            }
            default: {
                GtsPublishFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityResultLauncher activityResultLauncher = fragment.pickGalleryLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(new String[]{"image/*"});
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pickGalleryLauncher");
                    throw null;
                }
                break;
            }
        }
    }

    /**
     * 0 selects the cover launcher and any other value selects the gallery launcher.
     */
    public final int mode;
    public final GtsPublishFragment fragment;
}
