package app.gts;

import org.json.JSONException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume state for rateItem.
 */
public final class PageContinuation extends ContinuationImpl {
    public Object result;
    public final GtsRepository repository;
    public int label;

    public PageContinuation(GtsRepository gtsRepository, Continuation continuation) {
        super(continuation);
        this.repository = gtsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters rateItem with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.rateItem(null, null, 0, this);
    }
}
