// Stands for kotlin.jvm.functions.Function1 (kotlin-stdlib), like b2.l_2 (extends it, so that an
// implementation fits where the code keeps a b2.l_2): invoke(x) is implemented; g(x) and apply(x)
// are invoke(x).
package functions;

public interface QueryListener extends b2.l_2 {
    @Override
    Object invoke(Object value);

    @Override
    default Object g(Object value) {
        return invoke(value);
    }

    default Object apply(Object value) {
        return invoke(value);
    }
}
