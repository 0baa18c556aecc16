// Not a library class: wraps a real kotlin.coroutines.Continuation (e.g. the completion that
// kotlinx.coroutines hands to create()) into the renamed Continuation interfaces of this tree
// (T1.d_2, continuations.Continuation, coroutines.Continuation); every call goes to the real one.
package T1;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings("unchecked")
public final class ContinuationBridge implements d_2, continuations.Continuation, coroutines.Continuation {
    public final kotlin.coroutines.Continuation<Object> real;

    @SuppressWarnings("rawtypes")
    private ContinuationBridge(kotlin.coroutines.Continuation real) {
        this.real = real;
    }

    @SuppressWarnings("rawtypes")
    public static ContinuationBridge of(kotlin.coroutines.Continuation real) {
        return real == null ? null : new ContinuationBridge(real);
    }

    @SuppressWarnings("rawtypes")
    public static d_2 d(kotlin.coroutines.Continuation c) {
        return c == null || c instanceof d_2 ? (d_2) c : of(c);
    }

    @SuppressWarnings("rawtypes")
    public static continuations.Continuation continuations(kotlin.coroutines.Continuation c) {
        return c == null || c instanceof continuations.Continuation ? (continuations.Continuation) c : of(c);
    }

    @SuppressWarnings("rawtypes")
    public static coroutines.Continuation coroutines(kotlin.coroutines.Continuation c) {
        return c == null || c instanceof coroutines.Continuation ? (coroutines.Continuation) c : of(c);
    }

    @Override
    public CoroutineContext getContext() {
        return real.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        real.resumeWith(result);
    }
}
