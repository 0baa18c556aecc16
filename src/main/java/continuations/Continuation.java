// Stands for kotlin.coroutines.Continuation (kotlin-stdlib): extends it (the code uses it raw, so it
// is fixed to Object). A real Continuation that is not one is wrapped in T1.ContinuationBridge
// where the code needs this type.
package continuations;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
