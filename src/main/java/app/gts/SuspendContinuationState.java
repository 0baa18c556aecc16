package app.gts;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of the suspending {@link GtsRepository#loadOnIoDispatcher} call.
 */
public final class SuspendContinuationState extends ContinuationImpl {
    public SuspendContinuationState(Continuation continuation) {
        super(continuation);
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value for loadOnIoDispatcher to read when it is re-entered with this
        // state.
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        return GtsRepository.loadOnIoDispatcher(this);
    }
}
