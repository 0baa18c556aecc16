/*
 * One page of a user list result: the total count, the page number, the page size and that page's
 * items. Equality covers all four fields.
 */
package app.gts;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GtsUserListPage {
    public final int total;
    public final int page;

    public final int pageSize;
    /**
     * The constructor keeps the very ArrayList it is given, so later changes made through that
     * list show up here and in equals.
     */
    public final List items;

    public GtsUserListPage(int total, int page, int pageSize, ArrayList items) {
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
        if (!(obj instanceof GtsUserListPage)) {
            return false;
        }
        GtsUserListPage other = (GtsUserListPage) obj;
        return this.total == other.total && this.page == other.page && this.pageSize == other.pageSize && Intrinsics.areEqual(this.items, other.items);
    }

    @Override
    public final int hashCode() {
        // Folds total, page, pageSize and items in that order with multiplier 31, so items must be
        // non-null.
        return this.items.hashCode() + (((((Integer.hashCode(this.total) * 31) + Integer.hashCode(this.page)) * 31) + Integer.hashCode(this.pageSize)) * 31);
    }

    @Override
    public final String toString() {
        return "GtsUserListPage(total=" + this.total + ", page=" + this.page + ", pageSize=" + this.pageSize + ", items=" + this.items + ")";
    }
}
