// Not a library class: wraps a real kotlinx.coroutines.CoroutineScope into the renamed scope
// interfaces of this tree (k2.t_2, coroutines.CoroutineScope, async.CoroutineScope).
package k2;

import kotlin.coroutines.CoroutineContext;

public final class ScopeBridge implements t_2, coroutines.CoroutineScope, async.CoroutineScope {
    public final kotlinx.coroutines.CoroutineScope real;

    private ScopeBridge(kotlinx.coroutines.CoroutineScope real) {
        this.real = real;
    }

    public static t_2 t(Object scope) {
        return scope == null || scope instanceof t_2 ? (t_2) scope : new ScopeBridge((kotlinx.coroutines.CoroutineScope) scope);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return real.getCoroutineContext();
    }
}
