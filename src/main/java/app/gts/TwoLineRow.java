/*
 * Immutable title and subtitle pair for a two-line row, compared and hashed by both strings.
 */
package app.gts;

import kotlin.jvm.internal.Intrinsics;

public final class TwoLineRow {
    public final String title;
    public final String subtitle;

    public TwoLineRow(String title, String subtitle) {
        // Both strings are checked at construction, so a null fails here with the parameter's
        // name. This lets equals and hashCode rely on non-null values.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoLineRow)) {
            return false;
        }
        TwoLineRow other = (TwoLineRow) obj;
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.subtitle, other.subtitle);
    }

    @Override
    public final int hashCode() {
        return this.subtitle.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TwoLineRow(title=" + this.title + ", subtitle=" + this.subtitle + ")";
    }
}
