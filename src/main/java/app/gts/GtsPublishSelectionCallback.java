/*
 * Feeds choices from the publish screen back into GtsPublishFragment, either as the category
 * string or as the selected position in its gallery MediaAdapter.
 */
package app.gts;

import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 0 stores the chosen string as the fragment's category. Other modes select a gallery item by
 * index.
 */
public final class GtsPublishSelectionCallback extends Lambda implements Function1 {
    public GtsPublishSelectionCallback(GtsPublishFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                String category = (String) obj;
                // A null category throws NullPointerException rather than clearing the field.
                Intrinsics.checkNotNullParameter(category, "cat");
                this.fragment.category = category;
                return Unit.INSTANCE;
            }
            default: {
                int index = ((Number) obj).intValue();
                MediaAdapter mediaAdapter = this.fragment.galleryAdapter;
                // A missing adapter, or an index below 0 or at least the item count, leaves the
                // selection unchanged; with 4 items, index 4 is ignored.
                if (mediaAdapter != null && index >= 0) {
                    java.util.List<android.net.Uri> list = mediaAdapter.items;
                    if (index < list.size()) {
                        mediaAdapter.selectedIndex = index;
                        // Rebinds every row so that both the old and the new selected rows redraw.
                        mediaAdapter.notifyDataSetChanged();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final int mode;
    public final GtsPublishFragment fragment;
}
