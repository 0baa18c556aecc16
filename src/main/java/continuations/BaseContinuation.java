// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (kotlin-stdlib), arity 2: extends it.
// create/invokeSuspend/invoke keep their names; create takes the renamed coroutines.Continuation,
// and a real completion is wrapped into it on the way in.
package continuations;

import T1.ContinuationBridge;
import coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {

    public BaseContinuation(Continuation completion) {
        super(2, completion);
    }

    public abstract Continuation create(Object value, Continuation completion);

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create(value, ContinuationBridge.coroutines(completion));
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
