package app.gts;

import kotlin.coroutines.Continuation;
import org.json.JSONException;

public final class RemoteCallContinuation extends V1.c_2 {
    public Object result;
    public int state;
    public final GtsRepository service;

    public RemoteCallContinuation(GtsRepository gtsRepository, Continuation continuation) {
        super(continuation);
        this.service = gtsRepository;
    }

    @Override
    public final Object j(Object obj) throws JSONException {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of state, then re-enters tipUser passing
        // this object as the continuation.
        this.state |= Integer.MIN_VALUE;
        return this.service.tipUser(null, 0L, this);
    }
}
