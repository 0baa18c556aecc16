package app.gts;

import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 0 stores the chosen string as the fragment's title. Other modes select a gallery item by
 * index.
 */
public final class GtsPublishSelectionCallback extends Lambda implements Function1 {
    public GtsPublishSelectionCallback(GtsPublishFragment gtsPublishFragment, int i) {
        super(1);
        this.mode = i;
        this.fragment = gtsPublishFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "cat");
                this.fragment.title = str;
                return Unit.INSTANCE;
            }
            default: {
                int intValue = ((Number) obj).intValue();
                MediaAdapter mediaAdapter = this.fragment.typeAdapter;
                // Negative or out-of-range indexes and a missing adapter are ignored.
                if (mediaAdapter != null && intValue >= 0) {
                    java.util.List<android.net.Uri> list = mediaAdapter.items;
                    if (intValue < list.size()) {
                        mediaAdapter.selectedIndex = intValue;
                        // Redraws every row so both the old and the new selection update.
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
