/*
 * Click handler for a detail screen that opens an author through a shared Kotlin ObjectRef.
 * Whatever the type value, onClick checks that both captured references are non-null and then
 * calls GtsDetailFragment.openAuthor with the holder and the fragment.
 */
package app.gts;

import android.view.View;

import com.zalvenia.guantoushu.gts.GtsDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DetailClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The holder itself is passed on, not its content, so openAuthor sees whatever the holder
     * contains at click time rather than at construction.
     */
    public final Ref.ObjectRef authorHandle;
    public final GtsDetailFragment fragment;

    public DetailClickListener(Ref.ObjectRef authorHandle, GtsDetailFragment fragment, int type) {
        this.type = type;
        this.authorHandle = authorHandle;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so the type value does not change what a click does.
        switch (this.type) {
            case 0:
                Ref.ObjectRef authorHandle = this.authorHandle;
                Intrinsics.checkNotNullParameter(authorHandle, "$authorHandle");
                GtsDetailFragment detailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                GtsDetailFragment.openAuthor(authorHandle, detailFragment);
                return;
            default:
                Ref.ObjectRef handle = this.authorHandle;
                Intrinsics.checkNotNullParameter(handle, "$authorHandle");
                GtsDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GtsDetailFragment.openAuthor(handle, fragment);
                return;
        }
    }
}
