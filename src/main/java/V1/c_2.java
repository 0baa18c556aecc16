// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (kotlin-stdlib): extends it;
// j = invokeSuspend. j may declare checked exceptions (the subclasses do); they pass unchanged,
// as in Kotlin.
package V1;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object j(Object result) throws Exception;

    @Override
    protected final Object invokeSuspend(Object result) {
        try {
            return j(result);
        } catch (Exception thrown) {
            throw c_2.<RuntimeException>rethrow(thrown);
        }
    }

    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
