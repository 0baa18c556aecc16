/*
 * Holds a pending earnings summary made of a date, a total and its entries, compared by value.
 */
package app.gts;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EarningsPendingResult {
    public final String date;
    public final List<EarningsPendingEntry> items;
    public final long total;

    public EarningsPendingResult(String date, long total, ArrayList items) {
        this.date = date;
        this.total = total;
        // Keeps the caller's list rather than a copy, so later changes to that list show here and
        // in equals and hashCode.
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EarningsPendingResult)) {
            return false;
        }
        EarningsPendingResult earningsPendingResult = (EarningsPendingResult) other;
        if (!Intrinsics.areEqual(this.date, earningsPendingResult.date)) {
            return false;
        }
        if (this.total != earningsPendingResult.total) {
            return false;
        }
        return Intrinsics.areEqual(this.items, earningsPendingResult.items);
    }

    @Override
    public final int hashCode() {
        // date and items are dereferenced directly, so a null in either throws
        // NullPointerException.
        return this.items.hashCode() + ((Long.hashCode(this.total) + (this.date.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "EarningsPendingResult(date=" + this.date + ", total=" + this.total + ", items=" + this.items + ")";
    }
}
