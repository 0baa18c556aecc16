// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (kotlin-stdlib), arity 2: extends it.
// create/invokeSuspend/invoke keep their names; create takes the renamed continuations.Continuation,
// and a real completion is wrapped into it on the way in. new X(args, null).invokeSuspend(Unit)
// runs a body at once (none of them suspends).
package lambdas;

import T1.ContinuationBridge;
import continuations.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {

    public SuspendLambda(Continuation completion) {
        super(2, completion);
    }

    public abstract Continuation create(Object value, Continuation completion);

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create(value, ContinuationBridge.continuations(completion));
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
