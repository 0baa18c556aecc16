/*
 * Shows a short Snackbar on the edit fragment's view, with the given reason appended to the
 * failure prefix, as a coroutine body. create carries the fragment and the reason into the
 * instance that invoke runs, and the body does not suspend.
 */
package app.gts;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zalvenia.guantoushu.gts.GtsEditFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GtsEditImageFailureTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GtsEditFragment fragment;
    /**
     * Appended verbatim after the prefix; a null reason shows as the text null.
     */
    public final String reason;

    public GtsEditImageFailureTask(GtsEditFragment fragment, String reason, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.reason = reason;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        GtsEditImageFailureTask task = (GtsEditImageFailureTask) create((CoroutineScope) scope, (Continuation) completion);
        Object unit = Unit.INSTANCE;
        // Unit is returned directly because the body completes in one call.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GtsEditImageFailureTask(this.fragment, this.reason, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // requireView throws IllegalStateException once the fragment's view has been destroyed.
        View view = this.fragment.requireView();
        StringBuilder sb = new StringBuilder("图片处理失败：");
        sb.append(this.reason);
        Snackbar.make(view, sb.toString(), -1).show();
        return Unit.INSTANCE;
    }
}
