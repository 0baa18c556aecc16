/*
 * Immutable value for one pending earnings record, with field-by-field equality, a matching hash
 * and a readable string form.
 */
package app.gts;

import app.common.ValueHelpers;
import kotlin.jvm.internal.Intrinsics;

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
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EarningsPendingEntry)) {
            return false;
        }
        EarningsPendingEntry earningsPendingEntry = (EarningsPendingEntry) other;
        if (!Intrinsics.areEqual(this.id, earningsPendingEntry.id)) {
            return false;
        }
        if (this.ts != earningsPendingEntry.ts) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, earningsPendingEntry.type)) {
            return false;
        }
        if (this.amount != earningsPendingEntry.amount) {
            return false;
        }
        return Intrinsics.areEqual(this.metaKind, earningsPendingEntry.metaKind);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order id, ts, type, amount, metaKind and multiplies by 31 at
        // each step, with type going through ValueHelpers.hashStep. id and metaKind are
        // dereferenced directly, so a null in either throws NullPointerException, whereas equals
        // accepts nulls.
        return this.metaKind.hashCode() + ((Long.hashCode(this.amount) + ValueHelpers.hashStep(this.type, (Long.hashCode(this.ts) + (this.id.hashCode() * 31)) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "EarningsPendingEntry(id=" + this.id + ", ts=" + this.ts + ", type=" + this.type + ", amount=" + this.amount + ", metaKind=" + this.metaKind + ")";
    }
}
