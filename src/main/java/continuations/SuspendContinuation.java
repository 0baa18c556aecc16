// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (kotlin-stdlib): extends it.
package continuations;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
}
