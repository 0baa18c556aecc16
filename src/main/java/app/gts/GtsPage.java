/*
 * Immutable holder for one page of feed items and its paging counts, compared and hashed by all
 * four values.
 */
package app.gts;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GtsPage {
    public final List<GtsItem> items;
    public final int page;
    public final int pageSize;
    public final int total;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * items.
     */
    public GtsPage(int total, int page, int pageSize, ArrayList items) {
        this.total = total;
        this.page = page;
        this.pageSize = pageSize;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GtsPage)) {
            return false;
        }
        GtsPage other = (GtsPage) obj;
        return this.total == other.total && this.page == other.page && this.pageSize == other.pageSize && Objects.equals(this.items, other.items);
    }

    @Override
    public final int hashCode() {
        // Folds total, page, pageSize and items with a factor of 31; total=1, page=2, pageSize=3
        // and an empty list (hash 1) give ((1*31+2)*31+3)*31+1 = 31807.
        return this.items.hashCode() + ((Integer.hashCode(this.pageSize) + ((Integer.hashCode(this.page) + (Integer.hashCode(this.total) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "GtsPage(total=" + this.total + ", page=" + this.page + ", pageSize=" + this.pageSize + ", items=" + this.items + ")";
    }
}
