// Stands for kotlinx.coroutines.BuildersKt / JobKt: launch is launch$default written with four
// arguments (scope, context, block, mask), cancel is cancel$default; both hand on to the full
// overloads (via k2.w_2.launch).
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask) {
        return k2.w_2.launch(scope, context, block, mask);
    }

    public static void cancel(Job job) {
        job.cancel((java.util.concurrent.CancellationException) null);
    }
}
