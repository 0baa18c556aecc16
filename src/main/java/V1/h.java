// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (kotlin-stdlib), arity 2 (the body of a
// launch/withContext block): extends it. h = create, j = invokeSuspend, e = invoke.
// new X(args, null).j(Unit) runs a body at once (none of them suspends).
package V1;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class h extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public h(Continuation completion) {
        super(2, completion);
    }

    public abstract Continuation h(Object value, Continuation completion);

    public abstract Object j(Object result);

    public abstract Object e(Object scope, Object completion);

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) h(value, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return j(result);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return e(scope, completion);
    }
}
