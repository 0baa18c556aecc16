// Stands for kotlin.jvm.functions.Function0 (kotlin-stdlib), the same thing as b2.a_2 (extends it);
// getValue() is invoke().
package functions;

public interface ValueProvider extends b2.a_2 {
    Object getValue();

    @Override
    default Object a() {
        return getValue();
    }

    @Override
    default Object invoke() {
        return getValue();
    }
}
