package app.gts;

import app.common.ValueHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Detail view of an item. type and gallery must be non-null. The other fields may be null and hash
 * as 0.
 */
public final class GtsItemDetail {
    public final GtsCapabilities capabilities;
    public final String description;
    public final String image;
    public final String name;
    public final String type;
    public final String author;
    public final Integer likeCount;
    public final Integer downloadCount;
    public final Double ratingAvg;
    public final List<String> gallery;

    public GtsItemDetail(String type, String name, String image, String author, String description, Integer likeCount, Integer downloadCount, Double ratingAvg, ArrayList gallery, GtsCapabilities capabilities) {
        this.type = type;
        this.name = name;
        this.image = image;
        this.author = author;
        this.description = description;
        this.likeCount = likeCount;
        this.downloadCount = downloadCount;
        this.ratingAvg = ratingAvg;
        // The list is stored as given, not copied. Later changes to the caller's list change
        // equals and hashCode.
        this.gallery = gallery;
        this.capabilities = capabilities;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GtsItemDetail)) {
            return false;
        }
        GtsItemDetail gtsItemDetail = (GtsItemDetail) obj;
        // gallery is compared through its own equals, which for an ArrayList means element by
        // element in order.
        return Intrinsics.areEqual(this.type, gtsItemDetail.type) && Intrinsics.areEqual(this.name, gtsItemDetail.name) && Intrinsics.areEqual(this.image, gtsItemDetail.image) && Intrinsics.areEqual(this.author, gtsItemDetail.author) && Intrinsics.areEqual(this.description, gtsItemDetail.description) && Intrinsics.areEqual(this.likeCount, gtsItemDetail.likeCount) && Intrinsics.areEqual(this.downloadCount, gtsItemDetail.downloadCount) && Intrinsics.areEqual(this.ratingAvg, gtsItemDetail.ratingAvg) && Intrinsics.areEqual(this.gallery, gtsItemDetail.gallery) && Intrinsics.areEqual(this.capabilities, gtsItemDetail.capabilities);
    }

    /**
     * Each nullable field adds 0 when null, then the running value is multiplied by 31. type and
     * gallery are dereferenced directly.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int nameHash = ValueHelpers.hashStep(this.name, this.type.hashCode() * 31, 31);
        String str = this.image;
        int hashCode = (nameHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.author;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.description;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.likeCount;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.downloadCount;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Double d = this.ratingAvg;
        int hashCode6 = (hashCode5 + (d == null ? 0 : d.hashCode())) * 31;
        // Hashing the gallery hashes each element, so the cost grows with gallery size.
        int hashCode7 = (this.gallery.hashCode() + hashCode6) * 31;
        GtsCapabilities gtsCapabilities = this.capabilities;
        return hashCode7 + (gtsCapabilities != null ? gtsCapabilities.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.type;
        String str2 = this.name;
        String str3 = this.image;
        String str4 = this.author;
        String str5 = this.description;
        Integer num = this.likeCount;
        Integer num2 = this.downloadCount;
        Double d = this.ratingAvg;
        List list = this.gallery;
        GtsCapabilities gtsCapabilities = this.capabilities;
        StringBuilder sb = new StringBuilder("GtsItemDetail(type=");
        sb.append(str);
        sb.append(", name=");
        sb.append(str2);
        sb.append(", image=");
        sb.append(str3);
        sb.append(", author=");
        sb.append(str4);
        sb.append(", description=");
        sb.append(str5);
        sb.append(", likeCount=");
        sb.append(num);
        sb.append(", downloadCount=");
        sb.append(num2);
        sb.append(", ratingAvg=");
        sb.append(d);
        sb.append(", gallery=");
        sb.append(list);
        sb.append(", capabilities=");
        sb.append(gtsCapabilities);
        sb.append(")");
        return sb.toString();
    }
}
