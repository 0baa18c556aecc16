package app.gts;

import app.common.ValueHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Editable form of an item. type and gallery must be non-null. Every other field may be null,
 * including priceCans.
 */
public final class GtsItemDetailForEdit {
    public final String category;
    public final String description;
    public final List gallery;
    public final String image;
    public final String name;
    public final String pricingMode;
    public final String primaryFile;
    public final String primaryUrl;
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
        // The gallery list is kept by reference, so the caller's later changes show up in equals
        // and hashCode.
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
        GtsItemDetailForEdit gtsItemDetailForEdit = (GtsItemDetailForEdit) obj;
        return Intrinsics.areEqual(this.type, gtsItemDetailForEdit.type) && Intrinsics.areEqual(this.name, gtsItemDetailForEdit.name) && Intrinsics.areEqual(this.description, gtsItemDetailForEdit.description) && Intrinsics.areEqual(this.category, gtsItemDetailForEdit.category) && Intrinsics.areEqual(this.pricingMode, gtsItemDetailForEdit.pricingMode) && Intrinsics.areEqual(this.priceCans, gtsItemDetailForEdit.priceCans) && Intrinsics.areEqual(this.image, gtsItemDetailForEdit.image) && Intrinsics.areEqual(this.gallery, gtsItemDetailForEdit.gallery) && Intrinsics.areEqual(this.primaryFile, gtsItemDetailForEdit.primaryFile) && Intrinsics.areEqual(this.primaryUrl, gtsItemDetailForEdit.primaryUrl);
    }

    /**
     * Fields are folded in the same order that equals compares them. A null pricing mode, price,
     * image, primary file or primary URL adds 0.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int nameHash = ValueHelpers.hashStep(this.name, this.type.hashCode() * 31, 31);
        int descriptionHash = ValueHelpers.hashStep(this.description, nameHash, 31);
        int categoryHash = ValueHelpers.hashStep(this.category, descriptionHash, 31);
        String str = this.pricingMode;
        int hashCode = (categoryHash + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.priceCans;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.image;
        // The gallery hash is added after image, which keeps the field order of equals.
        int hashCode3 = (this.gallery.hashCode() + ((hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31;
        String str3 = this.primaryFile;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.primaryUrl;
        return hashCode4 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.type;
        String str2 = this.name;
        String str8 = this.description;
        String str3 = this.category;
        String str4 = this.pricingMode;
        Integer num = this.priceCans;
        String str5 = this.image;
        List list = this.gallery;
        String str6 = this.primaryFile;
        String str7 = this.primaryUrl;
        StringBuilder sb = new StringBuilder("GtsItemDetailForEdit(type=");
        sb.append(str);
        sb.append(", name=");
        sb.append(str2);
        sb.append(", description=");
        sb.append(str8);
        sb.append(", category=");
        sb.append(str3);
        sb.append(", pricingMode=");
        sb.append(str4);
        sb.append(", priceCans=");
        sb.append(num);
        sb.append(", image=");
        sb.append(str5);
        sb.append(", gallery=");
        sb.append(list);
        sb.append(", primaryFile=");
        sb.append(str6);
        sb.append(", primaryUrl=");
        sb.append(str7);
        sb.append(")");
        return sb.toString();
    }
}
