package app.gts;

import android.content.DialogInterface;

import com.google.android.material.snackbar.Snackbar;
import com.zalvenia.guantoushu.gts.GtsEditFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Handles the option chosen in the image dialog for one gallery entry, identified by both its
 * adapter position and its filename.
 */
public final class GtsImageDialogClickListener implements DialogInterface.OnClickListener {

    public final GtsEditFragment fragment;
    public final int position;
    public final String filename;

    public GtsImageDialogClickListener(GtsEditFragment gtsEditFragment, int i, String str) {
        this.fragment = gtsEditFragment;
        this.position = i;
        this.filename = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GtsEditFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String filename = this.filename;
        Intrinsics.checkNotNullParameter(filename, "$filename");
        GalleryEdits galleryEdits = this$0.galleryItems;
        String str = filename;
        // 0: set as cover, 1: replace image, 2: delete image
        if (i == 0) {
            galleryEdits.primary = str;
            ImageListAdapter imageListAdapter = this$0.galleryAdapter;
            if (imageListAdapter != null) {
                // The adapter marks the row by its address, not by the file name.
                imageListAdapter.selectedImage = (String) imageListAdapter.items.get(this.position);
                imageListAdapter.notifyDataSetChanged();
            }
            Snackbar.make(this$0.requireView(), "已设为封面", -1).show();
        } else {
            int i2 = this.position;
            if (i == 1) {
                // Stored for GtsPickResultCallback, which replaces this entry when the picker
                // returns and then clears both fields.
                this$0.pendingGalleryIndex = i2;
                this$0.selectedCategory = str;
                ActivityResultLauncher activityResultLauncher = this$0.pickGalleryLauncher;
                if (activityResultLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pickGalleryLauncher");
                    throw null;
                }
                activityResultLauncher.launch(new String[]{"image/*"});
            } else if (i == 2) {
                // removed is recorded by filename even when the position is out of range, and a
                // replacement of that image is dropped; order and the adapter, which hold
                // addresses in the same places, lose the entry at the position.
                galleryEdits.removed.add(str);
                galleryEdits.replaced.remove(str);
                ImageListAdapter imageListAdapter2 = this$0.galleryAdapter;
                // A negative or stale position leaves order and the adapter untouched.
                if (imageListAdapter2 != null && i2 >= 0) {
                    List items = imageListAdapter2.items;
                    if (i2 < items.size()) {
                        items.remove(i2);
                        galleryEdits.order.remove(i2);
                        // All rows are rebound: each row's click keeps the position of its last
                        // bind, so the rows after the removed one would act on their neighbours.
                        imageListAdapter2.notifyDataSetChanged();
                    }
                }
                Snackbar.make(this$0.requireView(), "已删除图片", -1).show();
            }
        }
        // Runs for every index, including ones outside 0–2, which change nothing else.
        dialogInterface.dismiss();
    }
}
