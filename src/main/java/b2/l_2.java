// Stands for kotlin.jvm.functions.Function1 (kotlin-stdlib): extends it; g(x) is invoke(x). It
// extends callbacks.QueryListener (also Function1) because FeedItemAdapter keeps a b2.l_2 there.
package b2;

public interface l_2 extends callbacks.QueryListener {
    Object g(Object value);

    @Override
    default Object invoke(Object value) {
        return g(value);
    }
}
