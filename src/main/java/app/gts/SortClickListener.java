package app.gts;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class SortClickListener implements View.OnClickListener {
    public final b2.l_2 onMoreClick;
    public final int kind;

    public SortClickListener(b2.l_2 listener, int i) {
        this.kind = i;
        this.onMoreClick = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 sends "hot", kind 1 "latest", and any other kind "likes" to the same listener.
        switch (this.kind) {
            case 0:
                b2.l_2 listener = this.onMoreClick;
                Intrinsics.checkNotNullParameter(listener, "$onMoreClick");
                listener.g("hot");
                return;
            case 1:
                b2.l_2 listener2 = this.onMoreClick;
                Intrinsics.checkNotNullParameter(listener2, "$onMoreClick");
                listener2.g("latest");
                return;
            default:
                b2.l_2 listener3 = this.onMoreClick;
                Intrinsics.checkNotNullParameter(listener3, "$onMoreClick");
                listener3.g("likes");
                return;
        }
    }
}
