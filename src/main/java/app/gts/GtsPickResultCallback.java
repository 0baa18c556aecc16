/*
 * Receives picker results for a GtsEditFragment, records them in its GalleryEdits and updates the
 * screen. Mode 0 takes a single Uri for the cover: Glide loads it into ivCover and replacedCover
 * stores it. Any other mode takes a list of Uris for the gallery. That list either appends images
 * or replaces one, depending on pendingGalleryIndex and selectedCategory, which the image dialog
 * sets before it launches the picker. GalleryEdits.order and the adapter's items hold the same
 * addresses at the same positions, so each change is applied to both.
 */
package app.gts;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.zalvenia.guantoushu.gts.GtsEditFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class GtsPickResultCallback implements ActivityResultCallback {

    // Selects which of the merged callbacks this instance acts as.
    public final int mode;
    public final GtsEditFragment fragment;

    public GtsPickResultCallback(GtsEditFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) obj;
                GtsEditFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null Uri means nothing was picked, so the cover and replacedCover stay
                // unchanged.
                if (uri != null) {
                    RequestBuilder<Drawable> request = Glide.with(this$0).load(uri);
                    ImageView ivCover = this$0.ivCover;
                    if (ivCover == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivCover");
                        throw null;
                    }
                    request.into(ivCover);
                    // Recorded only after into() has been called; if ivCover is uninitialized the
                    // helper throws first and nothing is recorded.
                    this$0.galleryItems.replacedCover = uri;
                    Snackbar.make(this$0.requireView(), "封面已更换", -1).show();
                    return;
                }
                return;
            default:
                List uris = (List) obj;
                GtsEditFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(uris, "uris");
                // An empty list, as from a cancelled pick, changes nothing and leaves the pending
                // index and filename as they are.
                if (!uris.isEmpty()) {
                    int pendingIndex = this$02.pendingGalleryIndex;
                    GalleryEdits galleryEdits = this$02.galleryItems;
                    // Append mode is used unless the dialog left both a non-negative index and a
                    // filename.
                    if (pendingIndex < 0 || this$02.selectedCategory == null) {
                        galleryEdits.added.addAll(uris);
                        // collectionSizeOrDefault gives the list size here, so the ArrayList is
                        // sized for one address per picked Uri.
                        ArrayList<String> addresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uris, 10));
                        Iterator it = uris.iterator();
                        while (it.hasNext()) {
                            addresses.add(((Uri) it.next()).toString());
                        }
                        ImageListAdapter imageListAdapter = this$02.galleryAdapter;
                        if (imageListAdapter != null) {
                            List items = imageListAdapter.items;
                            // The size is taken before addAll so the insert starts at the new
                            // range. For example, 3 existing plus 2 picked inserts 2 at 3.
                            int size = items.size();
                            items.addAll(addresses);
                            imageListAdapter.notifyItemRangeInserted(size, addresses.size());
                        }
                        for (String address : addresses) {
                            Intrinsics.checkNotNull(address);
                            // Appended in pick order after the existing entries, so order keeps
                            // matching the adapter rows inserted above.
                            galleryEdits.order.add(address);
                        }
                        Snackbar.make(this$02.requireView(), "已添加 " + uris.size() + " 张图片", -1).show();
                        return;
                    }
                    // Only the first picked Uri replaces the image; any others are ignored.
                    Uri pickedUri = (Uri) CollectionsKt.firstOrNull(uris);
                    if (pickedUri != null) {
                        Map replaced = galleryEdits.replaced;
                        String filename = this$02.selectedCategory;
                        Intrinsics.checkNotNull(filename);
                        // An image added in this session is swapped for the pick where it is
                        // uploaded, in order and as primary. An existing one keeps its address in
                        // order, and its replacement is keyed by the filename the dialog stored.
                        int addedIndex = galleryEdits.added.indexOf(Uri.parse(galleryEdits.order.get(pendingIndex)));
                        if (addedIndex >= 0) {
                            String picked = pickedUri.toString();
                            galleryEdits.added.set(addedIndex, pickedUri);
                            galleryEdits.order.set(pendingIndex, picked);
                            if (filename.equals(galleryEdits.primary)) {
                                galleryEdits.primary = picked.substring(picked.lastIndexOf('/') + 1);
                            }
                        } else {
                            replaced.put(filename, pickedUri);
                        }
                        ImageListAdapter galleryAdapter = this$02.galleryAdapter;
                        if (galleryAdapter != null) {
                            List list = galleryAdapter.items;
                            if (list != null) {
                                int index = this$02.pendingGalleryIndex;
                                String address = pickedUri.toString();
                                Intrinsics.checkNotNullExpressionValue(address, "toString(...)");
                                // The row at the pending position now shows the picked address;
                                // notifyItemChanged below rebinds just that row.
                                list.set(index, address);
                            }
                        }
                        RecyclerView.Adapter changedAdapter = this$02.galleryAdapter;
                        if (changedAdapter != null) {
                            changedAdapter.notifyItemChanged(this$02.pendingGalleryIndex);
                        }
                        Snackbar.make(this$02.requireView(), "图片已更换", -1).show();
                        // Both fields are cleared so the next gallery pick appends unless the
                        // dialog sets a new target.
                        this$02.pendingGalleryIndex = -1;
                        this$02.selectedCategory = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
