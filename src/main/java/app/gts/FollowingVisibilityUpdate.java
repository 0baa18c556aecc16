/*
 * Coroutine body that shows or hides the following list's empty-state text and action button. It
 * decides from the fragment's adapter size and its loading flag. create builds a fresh copy bound
 * to a new continuation, and invoke runs that copy at once. invokeSuspend then reads the fragment
 * state and applies it. Nothing suspends, so the whole update finishes in one step.
 */
package app.gts;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zalvenia.guantoushu.gts.GtsFollowingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FollowingVisibilityUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GtsFollowingFragment fragment;
    public final TextView emptyText;
    public final MaterialButton emptyActionButton;

    public FollowingVisibilityUpdate(GtsFollowingFragment fragment, TextView emptyText, MaterialButton emptyActionButton, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.emptyText = emptyText;
        this.emptyActionButton = emptyActionButton;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FollowingVisibilityUpdate(this.fragment, this.emptyText, this.emptyActionButton, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FollowingVisibilityUpdate update = (FollowingVisibilityUpdate) create((CoroutineScope) scope, (Continuation) completion);
        Object unit = Unit.INSTANCE;
        // The fresh copy does the work, not this instance, and the caller gets Unit back either
        // way.
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        GtsFollowingFragment fragment = this.fragment;
        MultiTypeAdapter adapter = fragment.adapter;
        // A missing adapter counts as an empty list.
        boolean empty = (adapter != null ? adapter.items.size() : 0) == 0;
        // The empty state shows only when nothing is listed and no load is running.
        emptyText.setVisibility(empty && !fragment.loading ? View.VISIBLE : View.GONE);
        // The button uses the same rule as the text, written inverted: it is hidden while items
        // exist or a load is running.
        emptyActionButton.setVisibility(!empty || fragment.loading ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
