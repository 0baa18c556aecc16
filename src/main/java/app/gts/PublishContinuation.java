/*
 * Keeps the resume state of the fragment's publish coroutine. Each resumption stores the incoming
 * result, sets the sign bit of label so publish can recognize it is being resumed, and calls
 * publish again with this object.
 */
package app.gts;

import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishContinuation extends ContinuationImpl {
    public Object result;
    public final GtsPublishFragment fragment;
    public int label;

    public PublishContinuation(GtsPublishFragment gtsPublishFragment, Continuation continuation) {
        super(continuation);
        this.fragment = gtsPublishFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GtsPublishFragment.publish(this.fragment, null, this);
    }
}
