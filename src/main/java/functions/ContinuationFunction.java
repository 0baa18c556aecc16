// Stands for kotlin.jvm.functions.Function2 (kotlin-stdlib): extends it (fixed to Object so that
// SuspendLambda subclasses may implement it, map R4).
package functions;

public interface ContinuationFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
