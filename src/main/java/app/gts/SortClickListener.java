/*
 * Click listener that passes a fixed sort string to the stored one-argument callback: kind 0 sends
 * "hot", kind 1 sends "latest", and any other kind sends "likes".
 */
package app.gts;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SortClickListener implements View.OnClickListener {
    public final Function1 onMoreClick;
    public final int kind;

    public SortClickListener(Function1 listener, int kind) {
        this.kind = kind;
        this.onMoreClick = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every kind outside 0 and 1, negative ones included, falls through to "likes".
        switch (this.kind) {
            case 0:
                Function1 listener = this.onMoreClick;
                // Each branch null-checks the callback before calling it, so a null callback
                // throws here on click, not at construction.
                Intrinsics.checkNotNullParameter(listener, "$onMoreClick");
                listener.invoke("hot");
                return;
            case 1:
                Function1 listener2 = this.onMoreClick;
                Intrinsics.checkNotNullParameter(listener2, "$onMoreClick");
                listener2.invoke("latest");
                return;
            default:
                Function1 listener3 = this.onMoreClick;
                Intrinsics.checkNotNullParameter(listener3, "$onMoreClick");
                listener3.invoke("likes");
                return;
        }
    }
}
