/*
 * Value type for the fields of an item loaded for editing: text fields, pricing mode and price,
 * images and the primary file and URL. equals compares all ten fields, and hashCode folds them in
 * the same order with multiplier 31.
 */
package app.gts;

import app.common.ValueHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GtsItemDetailForEdit {
    public final String category;
    public final String description;
    /**
     * Stored as the caller's list without copying, so its later contents decide equality and the
     * hash.
     */
    public final List gallery;
    public final String image;
    public final String name;
    public final String pricingMode;
    public final String primaryFile;
    public final String primaryUrl;
    /**
     * Nullable boxed price; null matches only null in equals and adds 0 to the hash.
     */
    public final Integer priceCans;
    public final String type;

    public GtsItemDetailForEdit(String type, String name, String description, String category, String pricingMode, Integer priceCans, String image, ArrayList gallery, String primaryFile, String primaryUrl) {
        this.type = type;
        this.name = name;
        this.description = description;
        this.category = category;
        this.pricingMode = pricingMode;
        this.priceCans = priceCans;
        this.image = image;
        this.gallery = gallery;
        this.primaryFile = primaryFile;
        this.primaryUrl = primaryUrl;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GtsItemDetailForEdit)) {
            return false;
        }
        GtsItemDetailForEdit other = (GtsItemDetailForEdit) obj;
        // Fields are compared in constructor order, and the first mismatch returns false.
        return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.category, other.category) && Intrinsics.areEqual(this.pricingMode, other.pricingMode) && Intrinsics.areEqual(this.priceCans, other.priceCans) && Intrinsics.areEqual(this.image, other.image) && Intrinsics.areEqual(this.gallery, other.gallery) && Intrinsics.areEqual(this.primaryFile, other.primaryFile) && Intrinsics.areEqual(this.primaryUrl, other.primaryUrl);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // name, description and category are folded through hashStep; type is hashed directly and
        // must be non-null.
        int nameHash = ValueHelpers.hashStep(this.name, this.type.hashCode() * 31, 31);
        int descriptionHash = ValueHelpers.hashStep(this.description, nameHash, 31);
        int categoryHash = ValueHelpers.hashStep(this.category, descriptionHash, 31);
        String pricingMode = this.pricingMode;
        // pricingMode, priceCans, image, primaryFile and primaryUrl each add 0 when null.
        int hashCode = (categoryHash + (pricingMode == null ? 0 : pricingMode.hashCode())) * 31;
        Integer priceCans = this.priceCans;
        int hashCode2 = (hashCode + (priceCans == null ? 0 : priceCans.hashCode())) * 31;
        String image = this.image;
        // gallery is hashed without a null check, so it must be non-null; it is folded after
        // image, matching the field order used by equals.
        int hashCode3 = (this.gallery.hashCode() + ((hashCode2 + (image == null ? 0 : image.hashCode())) * 31)) * 31;
        String primaryFile = this.primaryFile;
        int hashCode4 = (hashCode3 + (primaryFile == null ? 0 : primaryFile.hashCode())) * 31;
        String primaryUrl = this.primaryUrl;
        // The last term, primaryUrl, is added without a final multiply by 31.
        return hashCode4 + (primaryUrl != null ? primaryUrl.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        String type = this.type;
        String name = this.name;
        String description = this.description;
        String category = this.category;
        String pricingMode = this.pricingMode;
        Integer priceCans = this.priceCans;
        String image = this.image;
        List gallery = this.gallery;
        String primaryFile = this.primaryFile;
        String primaryUrl = this.primaryUrl;
        StringBuilder sb = new StringBuilder("GtsItemDetailForEdit(type=");
        sb.append(type);
        sb.append(", name=");
        sb.append(name);
        sb.append(", description=");
        sb.append(description);
        sb.append(", category=");
        sb.append(category);
        sb.append(", pricingMode=");
        sb.append(pricingMode);
        sb.append(", priceCans=");
        sb.append(priceCans);
        sb.append(", image=");
        sb.append(image);
        sb.append(", gallery=");
        sb.append(gallery);
        sb.append(", primaryFile=");
        sb.append(primaryFile);
        sb.append(", primaryUrl=");
        sb.append(primaryUrl);
        sb.append(")");
        return sb.toString();
    }
}
