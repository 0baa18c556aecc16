package app.gts;

import org.json.JSONException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume state for updateGallery.
 */
public final class FollowContinuation extends ContinuationImpl {
    public Object result;
    public final GtsRepository repository;
    public int label;

    public FollowContinuation(GtsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters updateGallery with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateGallery(null, null, null, null, null, this);
    }
}
