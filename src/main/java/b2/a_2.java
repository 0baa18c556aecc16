// Stands for kotlin.jvm.functions.Function0 (kotlin-stdlib): extends it; a() is invoke().
package b2;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
