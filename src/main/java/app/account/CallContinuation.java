/*
 * Holds the suspended state of ProfileInfo.run: on resumption invokeSuspend stores the result,
 * flags label and re-enters run with this same object.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
    public final ProfileInfo owner;
    public Object result;
    public int label;

    public CallContinuation(ProfileInfo owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in, e.g. label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
