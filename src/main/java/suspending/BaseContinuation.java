// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (kotlin-stdlib), arity 2: extends it.
// create/invokeSuspend/invoke keep their names. new X(args, null).invokeSuspend(Unit) runs a body
// at once (none of them suspends).
package suspending;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public BaseContinuation(Continuation completion) {
        super(2, completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
