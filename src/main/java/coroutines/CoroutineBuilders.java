// Stands for kotlinx.coroutines.BuildersKt / JobKt: launch is launch$default written with four
// arguments (scope, context, block, mask), inherited from k2.w_2 (the same thing); cancel is
// cancel$default and hands on to Job.cancel(null).
package coroutines;

import kotlinx.coroutines.Job;

public final class CoroutineBuilders extends k2.w_2 {
    private CoroutineBuilders() {
    }

    public static void cancel(Job job) {
        job.cancel((java.util.concurrent.CancellationException) null);
    }
}
