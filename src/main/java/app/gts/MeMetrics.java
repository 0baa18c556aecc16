/*
 * Immutable bundle of four counters and a map of work totals by type, with equality, hashing and a
 * text form that cover all five fields.
 */
package app.gts;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MeMetrics {
    public final int downloadsTotal;
    public final int fans;
    public final int following;
    public final int likesTotal;
    /**
     * Map equality ignores entry order, but toString lists the entries in the LinkedHashMap's
     * insertion order.
     */
    public final Map worksTotalByType;

    public MeMetrics(int following, int fans, int likesTotal, int downloadsTotal, LinkedHashMap worksTotalByType) {
        this.following = following;
        this.fans = fans;
        this.likesTotal = likesTotal;
        this.downloadsTotal = downloadsTotal;
        this.worksTotalByType = worksTotalByType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MeMetrics)) {
            return false;
        }
        MeMetrics metrics = (MeMetrics) object;
        if (this.following != metrics.following) {
            return false;
        }
        if (this.fans != metrics.fans) {
            return false;
        }
        if (this.likesTotal != metrics.likesTotal) {
            return false;
        }
        if (this.downloadsTotal != metrics.downloadsTotal) {
            return false;
        }
        // Null-safe; two maps count as equal when they hold the same key-value pairs.
        if (!Intrinsics.areEqual(this.worksTotalByType, metrics.worksTotalByType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The map is dereferenced directly, so hashing needs it to be non-null even though equals
        // accepts null. The ints fold in as h*31 + value, since Integer.hashCode returns the value
        // itself; for example, following 2 and fans 5 give 2*31 + 5 = 67 before likesTotal is
        // added.
        return this.worksTotalByType.hashCode() + ((Integer.hashCode(this.downloadsTotal) + ((Integer.hashCode(this.likesTotal) + ((Integer.hashCode(this.fans) + (Integer.hashCode(this.following) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints with the label GtsMeMetrics rather than the class name.
        return "GtsMeMetrics(following=" + this.following + ", fans=" + this.fans + ", likesTotal=" + this.likesTotal + ", downloadsTotal=" + this.downloadsTotal + ", worksTotalByType=" + this.worksTotalByType + ")";
    }
}
