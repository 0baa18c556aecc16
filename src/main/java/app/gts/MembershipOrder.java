/*
 * Value type for one membership order: ids, status and plan strings, a long amount, and the
 * creation time kept both as raw text and as milliseconds.
 */
package app.gts;

import app.common.ValueHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipOrder {
    public final String orderId;
    public final String type;
    public final String status;
    public final long amount;
    public final String plan;
    /**
     * Both forms of the creation time take part in equals, so two orders with the same instant but
     * differently written raw text are not equal.
     */
    public final String createdAtRaw;
    public final long createdAtMs;

    public MembershipOrder(String orderId, String type, String status, long amount, String plan, String createdAtRaw, long createdAtMs) {
        this.orderId = orderId;
        this.type = type;
        this.status = status;
        this.amount = amount;
        this.plan = plan;
        this.createdAtRaw = createdAtRaw;
        this.createdAtMs = createdAtMs;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipOrder)) {
            return false;
        }
        MembershipOrder other = (MembershipOrder) obj;
        return Intrinsics.areEqual(this.orderId, other.orderId) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.status, other.status) && this.amount == other.amount && Intrinsics.areEqual(this.plan, other.plan) && Intrinsics.areEqual(this.createdAtRaw, other.createdAtRaw) && this.createdAtMs == other.createdAtMs;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is built inside out: orderId × 31, then type, status, amount, plan and
        // createdAtRaw folded in turn, and createdAtMs added last. orderId must be non-null, since
        // its hashCode is called directly.
        return Long.hashCode(this.createdAtMs) + ValueHelpers.hashStep(this.createdAtRaw, ValueHelpers.hashStep(this.plan, (Long.hashCode(this.amount) + ValueHelpers.hashStep(this.status, ValueHelpers.hashStep(this.type, this.orderId.hashCode() * 31, 31), 31)) * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The amount and millisecond time print as plain long numbers.
        return "MembershipOrder(orderId=" + this.orderId + ", type=" + this.type + ", status=" + this.status + ", amount=" + this.amount + ", plan=" + this.plan + ", createdAtRaw=" + this.createdAtRaw + ", createdAtMs=" + this.createdAtMs + ")";
    }
}
