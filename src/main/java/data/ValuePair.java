// Stands for kotlin.Pair (kotlin-stdlib, a final class, so not extended): an immutable pair with
// the fields first/second; Q1.d_2 and common.MessagesPage are the same thing under other field names.
package data;

public class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
