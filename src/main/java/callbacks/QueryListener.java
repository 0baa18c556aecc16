// Stands for kotlin.jvm.functions.Function1 (kotlin-stdlib): extends it; onQuery(x) is invoke(x).
package callbacks;

public interface QueryListener extends kotlin.jvm.functions.Function1<Object, Object> {
    default Object onQuery(Object value) {
        return invoke(value);
    }
}
