/*
 * Continuation used to resume GtsRepository.unlikeItem. It stores the delivered result, sets the
 * sign bit of state, and calls unlikeItem again with two null arguments and itself.
 */
package app.gts;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnlikeItemContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GtsRepository service;

    public UnlikeItemContinuation(GtsRepository gtsRepository, Continuation continuation) {
        super(continuation);
        this.service = gtsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.service.unlikeItem(null, null, this);
    }
}
