package app.gts;

import org.json.JSONException;

import continuations.SuspendContinuation;
import kotlin.coroutines.Continuation;

/**
 * Holds the resume state for updateGallery.
 */
public final class FollowContinuation extends SuspendContinuation {
    public Object result;
    public final GtsRepository repository;
    public int label;

    public FollowContinuation(GtsRepository gtsRepository, Continuation continuation) {
        super(continuation);
        this.repository = gtsRepository;
    }

    @Override // continuations.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters updateGallery with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateGallery(null, null, null, null, null, this);
    }
}
