// Stands for kotlin.jvm.internal.Lambda (kotlin-stdlib): extends it; the constructor takes the arity.
package c2;

public abstract class g_2 extends kotlin.jvm.internal.Lambda<Object> {
    public g_2(int arity) {
        super(arity);
    }
}
