/*
 * Forwards a click on a media row to one of the adapter's two callbacks. It passes the row index
 * fixed when the listener was made; action 0 goes to onMediaClick and any other value goes to
 * onDeleteClick.
 */
package app.gts;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class IndexClickListener implements View.OnClickListener {
    public final int action;
    public final MediaAdapter adapter;
    public final int index;

    public IndexClickListener(MediaAdapter adapter, int index, int action) {
        this.action = action;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MediaAdapter mediaAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
                mediaAdapter.onMediaClick.invoke(Integer.valueOf(this.index));
                return;
            // Every non-zero action takes this branch, not only 1.
            default:
                MediaAdapter mediaAdapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(mediaAdapter2, "this$0");
                mediaAdapter2.onDeleteClick.invoke(Integer.valueOf(this.index));
                return;
        }
    }
}
