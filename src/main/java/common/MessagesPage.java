// Stands for kotlin.Pair (kotlin-stdlib): the pair of data.ValuePair (extends it) with the extra
// field names key (first) and label (second).
package common;

public final class MessagesPage<A, B> extends data.ValuePair<A, B> {
    public final A key;
    public final B label;

    public MessagesPage(A key, B label) {
        super(key, label);
        this.key = key;
        this.label = label;
    }
}
