// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (kotlin-stdlib): extends it; the
// constructor takes the renamed continuations.Continuation.
package suspending;

import continuations.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation {

    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
