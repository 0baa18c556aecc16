// Stands for kotlin.jvm.internal.Lambda (kotlin-stdlib), the same thing as c2.g_2 (extends it).
package runtime;

public abstract class ArityLambda extends c2.g_2 {
    public ArityLambda(int arity) {
        super(arity);
    }
}
