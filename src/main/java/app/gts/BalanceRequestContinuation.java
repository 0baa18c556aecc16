/*
 * Continuation used to resume GtsRepository.updateGalleryOps. It stores the delivered result, sets
 * the sign bit of state, and calls updateGalleryOps again with null arguments and itself as the
 * continuation.
 */
package app.gts;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BalanceRequestContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GtsRepository service;

    public BalanceRequestContinuation(GtsRepository repository, Continuation continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.service.updateGalleryOps(null, null, null, null, null, null, null, null, null, this);
    }
}
