package app.gts;

import java.io.IOException;

import org.json.JSONException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume state for publishItem.
 */
public final class MessagesContinuation extends ContinuationImpl {
    public String savedText;
    public Object result;
    public int label;
    public final GtsRepository repository;

    public MessagesContinuation(GtsRepository gtsRepository, Continuation continuation) {
        super(continuation);
        this.repository = gtsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters publishItem with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.publishItem(null, null, null, null, null, null, null, null, null, this);
    }
}
