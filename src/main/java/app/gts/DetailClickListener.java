package app.gts;

import android.view.View;

import com.zalvenia.guantoushu.gts.GtsDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Every type value opens the author the same way, with the same captured handle and fragment.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final int type;
    public final Ref.ObjectRef authorHandle;
    public final GtsDetailFragment fragment;

    public DetailClickListener(Ref.ObjectRef gtsAuthorHandle, GtsDetailFragment gtsDetailFragment, int i) {
        this.type = i;
        this.authorHandle = gtsAuthorHandle;
        this.fragment = gtsDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Ref.ObjectRef gtsAuthorHandle = this.authorHandle;
                // The null checks run on each click, not at construction, so a null capture fails
                // only when tapped.
                Intrinsics.checkNotNullParameter(gtsAuthorHandle, "$authorHandle");
                GtsDetailFragment gtsDetailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(gtsDetailFragment, "this$0");
                GtsDetailFragment.openAuthor(gtsAuthorHandle, gtsDetailFragment);
                return;
            default:
                Ref.ObjectRef gtsAuthorHandle2 = this.authorHandle;
                Intrinsics.checkNotNullParameter(gtsAuthorHandle2, "$authorHandle");
                GtsDetailFragment gtsDetailFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(gtsDetailFragment2, "this$0");
                GtsDetailFragment.openAuthor(gtsAuthorHandle2, gtsDetailFragment2);
                return;
        }
    }
}
