/*
 * Immutable pricing value made of a mode string and an optional price in cans, compared by both
 * fields.
 */
package app.gts;

import kotlin.jvm.internal.Intrinsics;

public final class GtsPricing {
    public final String mode;

    /**
     * Null means no price is set. equals treats two nulls as equal, and hashCode counts null as 0.
     */
    public final Long priceCans;

    public GtsPricing(String mode, Long priceCans) {
        this.mode = mode;
        this.priceCans = priceCans;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GtsPricing)) {
            return false;
        }
        GtsPricing other = (GtsPricing) obj;
        return Intrinsics.areEqual(this.mode, other.mode) && Intrinsics.areEqual(this.priceCans, other.priceCans);
    }

    @Override
    public final int hashCode() {
        // mode must be non-null, because its hash is taken directly.
        int hashCode = this.mode.hashCode() * 31;
        Long price = this.priceCans;
        return hashCode + (price == null ? 0 : price.hashCode());
    }

    @Override
    public final String toString() {
        return "GtsPricing(mode=" + this.mode + ", priceCans=" + this.priceCans + ")";
    }
}
