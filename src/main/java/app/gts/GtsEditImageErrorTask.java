/*
 * Shows a short, generic image-failure Snackbar on the edit fragment's view as a coroutine body;
 * create copies the fragment into the instance that invoke runs.
 */
package app.gts;

import com.google.android.material.snackbar.Snackbar;
import com.zalvenia.guantoushu.gts.GtsEditFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GtsEditImageErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GtsEditFragment fragment;

    public GtsEditImageErrorTask(GtsEditFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        GtsEditImageErrorTask task = (GtsEditImageErrorTask) create((CoroutineScope) scope, (Continuation) completion);
        Object unit = Unit.INSTANCE;
        // The body has no suspension point, so its result is discarded and Unit is returned
        // directly.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GtsEditImageErrorTask(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // requireView throws IllegalStateException if the fragment's view is gone when this runs;
        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar.make(this.fragment.requireView(), "图片处理失败", -1).show();
        return Unit.INSTANCE;
    }
}
