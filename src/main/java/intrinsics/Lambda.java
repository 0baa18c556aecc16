// Stands for kotlin.jvm.internal.Lambda (kotlin-stdlib), the same thing as c2.g_2 (extends it).
package intrinsics;

public abstract class Lambda extends c2.g_2 {
    public Lambda(int arity) {
        super(arity);
    }
}
