package app.gts;

import android.view.View;

import com.zalvenia.guantoushu.gts.GtsDetailFragment;
import kotlin.jvm.internal.Ref;
import runtime.Intrinsics;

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
                Intrinsics.checkNotNullParameter("$authorHandle", gtsAuthorHandle);
                GtsDetailFragment gtsDetailFragment = this.fragment;
                Intrinsics.checkNotNullParameter("this$0", gtsDetailFragment);
                GtsDetailFragment.openAuthor(gtsAuthorHandle, gtsDetailFragment);
                return;
            default:
                Ref.ObjectRef gtsAuthorHandle2 = this.authorHandle;
                Intrinsics.checkNotNullParameter("$authorHandle", gtsAuthorHandle2);
                GtsDetailFragment gtsDetailFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter("this$0", gtsDetailFragment2);
                GtsDetailFragment.openAuthor(gtsAuthorHandle2, gtsDetailFragment2);
                return;
        }
    }
}
