// Stands for kotlinx.coroutines statics that R8 merged into one class: i = BuildersKt.launch$default
// (the CoroutineStart argument was dropped, map R2), a = JobKt.cancel$default. Both hand on to the
// full (non-synthetic) overloads.
package k2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public class w_2 {
    protected w_2() {
    }

    public static g0_2 i(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask) {
        return new g0_2(launch(scope, context, block, mask));
    }

    public static void a(g0_2 job) {
        job.job.cancel((java.util.concurrent.CancellationException) null);
    }

    /** launch$default with the start argument left at its default. */
    public static kotlinx.coroutines.Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }
}
