// Stands for kotlinx.coroutines.CoroutineScope: extends it. A real scope that is not one is
// wrapped in k2.ScopeBridge where the code needs this type.
package k2;

public interface t_2 extends kotlinx.coroutines.CoroutineScope {
}
