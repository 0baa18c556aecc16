/*
 * Pairs a category name with a count and compares them by value.
 */
package app.gts;

import kotlin.jvm.internal.Intrinsics;

public final class GtsCategory {
    public final int count;
    public final String name;

    public GtsCategory(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GtsCategory)) {
            return false;
        }
        GtsCategory category = (GtsCategory) other;
        if (!Intrinsics.areEqual(this.name, category.name)) {
            return false;
        }
        return this.count == category.count;
    }

    @Override
    public final int hashCode() {
        // Example: name n with count 5 hashes to n.hashCode() * 31 + 5. A null name throws
        // NullPointerException.
        return Integer.hashCode(this.count) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GtsCategory(name=" + this.name + ", count=" + this.count + ")";
    }
}
