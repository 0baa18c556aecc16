package app.gts;

import java.io.IOException;

import org.json.JSONException;

import continuations.SuspendContinuation;
import coroutines.Continuation;

/**
 * Holds the resume state for fetchMessages.
 */
public final class MessagesContinuation extends SuspendContinuation {
    public String savedText;
    public Object result;
    public int label;
    public final GtsRepository repository;

    public MessagesContinuation(GtsRepository gtsRepository, Continuation continuation) {
        super(continuation);
        this.repository = gtsRepository;
    }

    @Override // continuations.SuspendContinuation
    public final Object invokeSuspend(Object obj) throws IOException, JSONException {
        this.result = obj;
        // Sets the sign bit of label, then re-enters fetchMessages with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchMessages(null, null, null, null, null, null, null, null, null, this);
    }
}
