/*
 * Immutable record of one wallet ledger entry: its id, timestamp, type, amount, the balance after
 * it, and metaKind. Equality, hashing and text cover all six fields.
 */
package app.gts;

import app.common.ValueHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class WalletLedgerEntry {
    public final long amount;
    public final long balanceAfter;
    public final String entryId;
    public final String metaKind;
    public final long timestamp;
    public final String type;

    public WalletLedgerEntry(String entryId, long timestamp, String type, long amount, long balanceAfter, String metaKind) {
        this.entryId = entryId;
        this.timestamp = timestamp;
        this.type = type;
        this.amount = amount;
        this.balanceAfter = balanceAfter;
        this.metaKind = metaKind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletLedgerEntry)) {
            return false;
        }
        WalletLedgerEntry other = (WalletLedgerEntry) obj;
        // All six fields must match, so two entries with the same entryId but a different
        // balanceAfter are not equal.
        return Intrinsics.areEqual(this.entryId, other.entryId) && this.timestamp == other.timestamp && Intrinsics.areEqual(this.type, other.type) && this.amount == other.amount && this.balanceAfter == other.balanceAfter && Intrinsics.areEqual(this.metaKind, other.metaKind);
    }

    @Override
    public final int hashCode() {
        // Folds the same six fields as equals with multiplier 31, in declaration order from
        // entryId to metaKind, so equal entries hash equal.
        return this.metaKind.hashCode() + ((Long.hashCode(this.balanceAfter) + ((Long.hashCode(this.amount) + ValueHelpers.hashStep(this.type, (Long.hashCode(this.timestamp) + (this.entryId.hashCode() * 31)) * 31, 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text uses the short labels "id" and "ts" for entryId and timestamp, and lists the
        // other fields in constructor order.
        StringBuilder sb = new StringBuilder("WalletLedgerEntry(id=");
        sb.append(this.entryId);
        sb.append(", ts=");
        sb.append(this.timestamp);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", balanceAfter=");
        sb.append(this.balanceAfter);
        sb.append(", metaKind=");
        return ValueHelpers.appendAndClose(sb, this.metaKind, ")");
    }
}
