/*
 * Value type for a GTS item's detail view, with nullable counts and rating, a gallery list and an
 * optional capabilities object. equals compares all ten fields, and hashCode folds them in the
 * same order with multiplier 31.
 */
package app.gts;

import app.common.ValueHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GtsItemDetail {
    public final GtsCapabilities capabilities;
    public final String description;
    public final String image;
    public final String name;
    public final String type;
    public final String author;
    /**
     * Boxed counts so the detail can be missing them; null compares equal only to null and hashes
     * as 0.
     */
    public final Integer likeCount;
    public final Integer downloadCount;
    public final Double ratingAvg;
    /**
     * Holds the constructor's list as given, not a copy, so later changes to that list show
     * through in equals, hashCode and toString.
     */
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
        GtsItemDetail other = (GtsItemDetail) obj;
        // The gallery lists are compared with List.equals, element by element in order, and
        // capabilities with its own equals.
        return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.image, other.image) && Intrinsics.areEqual(this.author, other.author) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.likeCount, other.likeCount) && Intrinsics.areEqual(this.downloadCount, other.downloadCount) && Intrinsics.areEqual(this.ratingAvg, other.ratingAvg) && Intrinsics.areEqual(this.gallery, other.gallery) && Intrinsics.areEqual(this.capabilities, other.capabilities);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // type is hashed directly, so it must be non-null for hashCode.
        int nameHash = ValueHelpers.hashStep(this.name, this.type.hashCode() * 31, 31);
        String image = this.image;
        // Each nullable field adds 0 when null before the running value is multiplied by 31; for
        // example, a running value of 5 with a null image gives 155.
        int hashCode = (nameHash + (image == null ? 0 : image.hashCode())) * 31;
        String author = this.author;
        int hashCode2 = (hashCode + (author == null ? 0 : author.hashCode())) * 31;
        String description = this.description;
        int hashCode3 = (hashCode2 + (description == null ? 0 : description.hashCode())) * 31;
        Integer likeCount = this.likeCount;
        int hashCode4 = (hashCode3 + (likeCount == null ? 0 : likeCount.hashCode())) * 31;
        Integer downloadCount = this.downloadCount;
        int hashCode5 = (hashCode4 + (downloadCount == null ? 0 : downloadCount.hashCode())) * 31;
        Double ratingAvg = this.ratingAvg;
        int hashCode6 = (hashCode5 + (ratingAvg == null ? 0 : ratingAvg.hashCode())) * 31;
        // gallery.hashCode is called without a null check, so gallery must be non-null for
        // hashing.
        int hashCode7 = (this.gallery.hashCode() + hashCode6) * 31;
        GtsCapabilities capabilities = this.capabilities;
        // capabilities is the last field, added without a final multiply, so it adds 0 when
        // absent.
        return hashCode7 + (capabilities != null ? capabilities.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        String type = this.type;
        String name = this.name;
        String image = this.image;
        String author = this.author;
        String description = this.description;
        Integer likeCount = this.likeCount;
        Integer downloadCount = this.downloadCount;
        Double ratingAvg = this.ratingAvg;
        List gallery = this.gallery;
        GtsCapabilities capabilities = this.capabilities;
        StringBuilder sb = new StringBuilder("GtsItemDetail(type=");
        sb.append(type);
        sb.append(", name=");
        sb.append(name);
        sb.append(", image=");
        sb.append(image);
        sb.append(", author=");
        sb.append(author);
        sb.append(", description=");
        sb.append(description);
        sb.append(", likeCount=");
        sb.append(likeCount);
        sb.append(", downloadCount=");
        sb.append(downloadCount);
        sb.append(", ratingAvg=");
        sb.append(ratingAvg);
        sb.append(", gallery=");
        sb.append(gallery);
        sb.append(", capabilities=");
        sb.append(capabilities);
        sb.append(")");
        return sb.toString();
    }
}
