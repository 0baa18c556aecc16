/*
 * Mutable record of pending gallery edits: a key order, a set of removed keys, a map from key to
 * replacement Uri, a list of added Uris, a primary key and a replacement cover Uri. The fields are
 * final, but callers fill the collections in place. equals, hashCode and toString cover all six
 * fields, and a null primary or cover is allowed.
 */
package app.gts;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryEdits {
    public final List<String> order;
    /**
     * LinkedHashSet drops a repeated key and keeps first-insertion order.
     */
    public final Set<String> removed;
    /**
     * A second replacement for the same key overwrites the first.
     */
    public final Map<String, Uri> replaced;
    public final List<Uri> added;
    public String primary;
    public Uri replacedCover;

    /**
     * Starts with empty collections and with primary and replacedCover both null.
     */
    public GalleryEdits() {
        ArrayList order = new ArrayList();
        LinkedHashSet removed = new LinkedHashSet();
        LinkedHashMap replaced = new LinkedHashMap();
        ArrayList added = new ArrayList();
        this.order = order;
        this.removed = removed;
        this.replaced = replaced;
        this.added = added;
        this.primary = null;
        this.replacedCover = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryEdits)) {
            return false;
        }
        GalleryEdits galleryEdits = (GalleryEdits) obj;
        if (!Intrinsics.areEqual(this.order, galleryEdits.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.removed, galleryEdits.removed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replaced, galleryEdits.replaced)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.added, galleryEdits.added)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primary, galleryEdits.primary)) {
            return false;
        }
        return Intrinsics.areEqual(this.replacedCover, galleryEdits.replacedCover);
    }

    public final int hashCode() {
        // Folds the four collection hashes with multiplier 31 in field order: ((order*31 +
        // removed)*31 + replaced)*31 + added, then multiplies by 31.
        int result = (this.added.hashCode() + ((this.replaced.hashCode() + ((this.removed.hashCode() + (this.order.hashCode() * 31)) * 31)) * 31)) * 31;
        String primary = this.primary;
        // A null primary or cover contributes 0, which matches equals treating two nulls as equal.
        int withPrimary = (result + (primary == null ? 0 : primary.hashCode())) * 31;
        Uri cover = this.replacedCover;
        return withPrimary + (cover != null ? cover.hashCode() : 0);
    }

    public final String toString() {
        String primary = this.primary;
        Uri cover = this.replacedCover;
        StringBuilder sb = new StringBuilder("GalleryOperations(order=");
        sb.append(this.order);
        sb.append(", removed=");
        sb.append(this.removed);
        sb.append(", replaced=");
        sb.append(this.replaced);
        sb.append(", added=");
        sb.append(this.added);
        sb.append(", primary=");
        sb.append(primary);
        sb.append(", replacedCover=");
        sb.append(cover);
        sb.append(")");
        return sb.toString();
    }
}
