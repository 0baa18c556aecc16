package app.gts;

import kotlin.coroutines.Continuation;
import org.json.JSONException;

public final class WalletRequestContinuation extends V1.c_2 {
    public Object result;
    public int state;
    public final GtsRepository service;

    public WalletRequestContinuation(GtsRepository gtsRepository, Continuation continuation) {
        super(continuation);
        this.service = gtsRepository;
    }

    @Override
    public final Object j(Object obj) throws JSONException {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of state, then re-enters unlikeItem
        // passing this object as the continuation.
        this.state |= Integer.MIN_VALUE;
        return this.service.unlikeItem(null, null, this);
    }
}
