/*
 * Immutable value holding an order list, a removed list, two string-to-string maps named replaced
 * and added, and a nullable primary. Only order, replaced and added are null-checked at
 * construction. equals, hashCode and toString cover all five fields.
 */
package app.gts;

import app.common.ValueHelpers;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryOpsSnapshot {
    public final List order;
    public final List removed;
    public final Map<String, String> replaced;
    public final Map<String, String> added;
    public final String primary;

    /**
     * The lists and maps are stored as given, not copied, so later changes by the caller show
     * through this object.
     */
    public GalleryOpsSnapshot(List order, List removed, Map replaced, Map added, String primary) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(replaced, "replaced");
        Intrinsics.checkNotNullParameter(added, "added");
        this.order = order;
        // removed is stored unchecked, but hashCode calls removed.hashCode() directly, so hashing
        // needs it to be non-null.
        this.removed = removed;
        this.replaced = replaced;
        this.added = added;
        this.primary = primary;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryOpsSnapshot)) {
            return false;
        }
        GalleryOpsSnapshot galleryOpsSnapshot = (GalleryOpsSnapshot) obj;
        if (!Intrinsics.areEqual(this.order, galleryOpsSnapshot.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.removed, galleryOpsSnapshot.removed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replaced, galleryOpsSnapshot.replaced)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.added, galleryOpsSnapshot.added)) {
            return false;
        }
        return Intrinsics.areEqual(this.primary, galleryOpsSnapshot.primary);
    }

    public final int hashCode() {
        // Same 31-multiplier chain as GalleryEdits over order, removed, replaced and added, then
        // primary, with null counted as 0.
        int result = (this.added.hashCode() + ((this.replaced.hashCode() + ((this.removed.hashCode() + (this.order.hashCode() * 31)) * 31)) * 31)) * 31;
        String primary = this.primary;
        return result + (primary == null ? 0 : primary.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GalleryOps(order=");
        sb.append(this.order);
        sb.append(", removed=");
        sb.append(this.removed);
        sb.append(", replaced=");
        sb.append(this.replaced);
        sb.append(", added=");
        sb.append(this.added);
        sb.append(", primary=");
        // Output starts with GalleryOps(order= and ends with primary and a closing parenthesis.
        return ValueHelpers.appendAndClose(sb, this.primary, ")");
    }
}
