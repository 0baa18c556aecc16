// Stands for kotlinx.coroutines.Job: wraps the real Job that k2.w_2.i (launch) returns.
package k2;

public final class g0_2 {
    public final kotlinx.coroutines.Job job;

    public g0_2(kotlinx.coroutines.Job job) {
        this.job = job;
    }
}
