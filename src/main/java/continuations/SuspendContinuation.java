// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (kotlin-stdlib): extends it; the
// constructor takes the renamed coroutines.Continuation.
package continuations;

import coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation {

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
}
