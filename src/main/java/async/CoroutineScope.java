// Stands for kotlinx.coroutines.CoroutineScope: extends it. A real scope that is not one is
// wrapped in k2.ScopeBridge where the code needs this type.
package async;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
