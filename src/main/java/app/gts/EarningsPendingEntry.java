package app.gts;

import app.common.ValueHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value type compared on all five fields: id, ts, type, amount and metaKind.
 */
public final class EarningsPendingEntry {
    public final long amount;
    public final String id;
    public final String metaKind;
    public final long ts;
    public final String type;

    public EarningsPendingEntry(String id, long ts, String type, long amount, String metaKind) {
        this.id = id;
        this.ts = ts;
        this.type = type;
        this.amount = amount;
        this.metaKind = metaKind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarningsPendingEntry)) {
            return false;
        }
        EarningsPendingEntry other = (EarningsPendingEntry) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (this.ts != other.ts) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (this.amount != other.amount) {
            return false;
        }
        return Intrinsics.areEqual(this.metaKind, other.metaKind);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. id and metaKind are
        // dereferenced directly, so hashing needs them non-null.
        return this.metaKind.hashCode() + ((Long.hashCode(this.amount) + ValueHelpers.hashStep(this.type, (Long.hashCode(this.ts) + (this.id.hashCode() * 31)) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "EarningsPendingEntry(id=" + this.id + ", ts=" + this.ts + ", type=" + this.type + ", amount=" + this.amount + ", metaKind=" + this.metaKind + ")";
    }
}
