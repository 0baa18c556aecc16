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

    public GtsImageDialogClickListener(GtsEditFragment fragment, int position, String filename) {
        this.fragment = fragment;
        this.position = position;
        this.filename = filename;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        GtsEditFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String filename = this.filename;
        Intrinsics.checkNotNullParameter(filename, "$filename");
        GalleryEdits galleryEdits = fragment.galleryItems;
        String name = filename;
        // 0: set as cover, 1: replace image, 2: delete image
        if (which == 0) {
            galleryEdits.primary = name;
            ImageListAdapter adapter = fragment.galleryAdapter;
            if (adapter != null) {
                // The adapter marks the row by its address, not by the file name.
                adapter.selectedImage = (String) adapter.items.get(this.position);
                adapter.notifyDataSetChanged();
            }
            Snackbar.make(fragment.requireView(), "已设为封面", -1).show();
        } else {
            int index = this.position;
            if (which == 1) {
                // Stored for GtsPickResultCallback, which replaces this entry when the picker
                // returns and then clears both fields.
                fragment.pendingGalleryIndex = index;
                fragment.selectedCategory = name;
                ActivityResultLauncher activityResultLauncher = fragment.pickGalleryLauncher;
                if (activityResultLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pickGalleryLauncher");
                    throw null;
                }
                activityResultLauncher.launch(new String[]{"image/*"});
            } else if (which == 2) {
                // removed is recorded by filename even when the position is out of range, and a
                // replacement of that image is dropped; order and the adapter, which hold
                // addresses in the same places, lose the entry at the position.
                galleryEdits.removed.add(name);
                galleryEdits.replaced.remove(name);
                ImageListAdapter adapter = fragment.galleryAdapter;
                // A negative or stale position leaves order and the adapter untouched.
                if (adapter != null && index >= 0) {
                    List items = adapter.items;
                    if (index < items.size()) {
                        items.remove(index);
                        galleryEdits.order.remove(index);
                        // All rows are rebound: each row's click keeps the position of its last
                        // bind, so the rows after the removed one would act on their neighbours.
                        adapter.notifyDataSetChanged();
                    }
                }
                Snackbar.make(fragment.requireView(), "已删除图片", -1).show();
            }
        }
        // Runs for every index, including ones outside 0–2, which change nothing else.
        dialogInterface.dismiss();
    }
}
