/*
 * Immutable value holding a key, a label and a hint. Equality compares all three fields, and
 * hashCode and toString are built from the same three.
 */
package app.gts;

import app.common.ValueHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class FilterItem {
    public final String key;
    public final String label;
    public final String hint;

    public FilterItem(String key, String label, String hint) {
        this.key = key;
        this.label = label;
        this.hint = hint;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterItem)) {
            return false;
        }
        FilterItem filterItem = (FilterItem) obj;
        if (!Intrinsics.areEqual(this.key, filterItem.key)) {
            return false;
        }
        return Intrinsics.areEqual(this.label, filterItem.label) && Intrinsics.areEqual(this.hint, filterItem.hint);
    }

    public final int hashCode() {
        // key and hint are hashed by calling hashCode directly, so both must be non-null. label
        // goes to ValueHelpers.hashStep along with key's hash times 31.
        return this.hint.hashCode() + ValueHelpers.hashStep(this.label, this.key.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Item(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", hint=");
        // Output has the form Item(key=..., label=..., hint=...).
        return ValueHelpers.appendAndClose(sb, this.hint, ")");
    }
}
