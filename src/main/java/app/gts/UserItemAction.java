/*
 * Handles a tap on a user list row. It takes the item and its position and, unless the fragment is
 * loading, launches an ItemFollowToggle coroutine in the fragment's view lifecycle scope.
 */
package app.gts;

import androidx.lifecycle.LifecycleOwnerKt;
import com.zalvenia.guantoushu.gts.GtsUserListFragment;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserItemAction extends Lambda implements Function2 {
    public final GtsUserListFragment fragment;

    public UserItemAction(GtsUserListFragment fragment) {
        // Declares that this lambda takes two arguments.
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object itemArg, Object positionArg) {
        GtsUserListItem item = (GtsUserListItem) itemArg;
        // The position arrives boxed, so it is read through Number.
        int position = ((Number) positionArg).intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        GtsUserListFragment fragment = this.fragment;
        // Ignore taps while a request is running
        if (!fragment.loading) {
            // The view lifecycle scope cancels the coroutine when the fragment's view is
            // destroyed. getViewLifecycleOwner throws if the fragment has no view.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemFollowToggle(fragment, item, position, null));
        }
        return Unit.INSTANCE;
    }
}
