// Stands for androidx.lifecycle.LifecycleOwnerKt (lifecycle-runtime-ktx): f = getLifecycleScope.
package androidx.lifecycle;

public final class O_2 {
    private O_2() {
    }

    public static LifecycleCoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
