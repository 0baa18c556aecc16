// Stands for kotlin.jvm.functions.Function0 (kotlin-stdlib): extends it; getValue() is invoke().
package functions;

public interface ValueProvider extends kotlin.jvm.functions.Function0<Object> {
    Object getValue();

    @Override
    default Object invoke() {
        return getValue();
    }
}
