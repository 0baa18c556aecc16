// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (kotlin-stdlib), arity 2: the same
// thing as lambdas.SuspendLambda (extends it).
package suspension;

import kotlin.coroutines.Continuation;

@SuppressWarnings("rawtypes")
public abstract class BaseContinuation extends lambdas.SuspendLambda {

    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
