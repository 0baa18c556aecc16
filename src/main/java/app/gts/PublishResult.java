/*
 * Immutable holder for the itemKey a publish returns, with equality, hashing and text based only
 * on that key.
 */
package app.gts;

import app.common.ValueHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PublishResult {
    public final String itemKey;

    public PublishResult(String itemKey) {
        this.itemKey = itemKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.itemKey, ((PublishResult) obj).itemKey);
    }

    @Override
    public final int hashCode() {
        // Uses the key's own hash, so two results with equal keys hash equal.
        return this.itemKey.hashCode();
    }

    @Override
    public final String toString() {
        return ValueHelpers.appendAndClose(new StringBuilder("PublishResult(itemKey="), this.itemKey, ")");
    }
}
