// Stands for kotlinx.coroutines.BuildersKt: launch is launch$default written with four arguments
// (scope, context, block, mask); the same as k2.w_2.launch, which it inherits.
package coroutines;

public final class CoroutineLauncher extends k2.w_2 {
    private CoroutineLauncher() {
    }
}
