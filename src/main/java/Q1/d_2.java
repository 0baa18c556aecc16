// Stands for kotlin.Pair (kotlin-stdlib): the pair of data.ValuePair (extends it) with the field
// names a (first) and b (second).
package Q1;

public final class d_2<A, B> extends data.ValuePair<A, B> {
    public final A a;
    public final B b;

    public d_2(A a, B b) {
        super(a, b);
        this.a = a;
        this.b = b;
    }
}
