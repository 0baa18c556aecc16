package app.gts;

import androidx.lifecycle.LifecycleOwnerKt;
import com.zalvenia.guantoushu.gts.GtsUserListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserItemAction extends Lambda implements Function2 {
    public final GtsUserListFragment fragment;

    public UserItemAction(GtsUserListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object itemArg, Object positionArg) {
        GtsUserListItem item = (GtsUserListItem) itemArg;
        int position = ((Number) positionArg).intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        GtsUserListFragment fragment = this.fragment;
        // Ignore taps while a request is running
        if (!fragment.loading) {
            k2.w_2.i(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, new ItemFollowToggle(fragment, item, position, null), 3);
        }
        // The same value is returned whether or not a toggle was started.
        return Unit.INSTANCE;
    }
}
