/*
 * Value type for one GTS list entry: equals compares all eight fields, and hashCode folds the same
 * fields in the same order with the multiplier 31, so equal items hash alike.
 */
package app.gts;

import app.common.ValueHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class GtsItem {
    public final String author;
    public final int downloadCount;
    public final String image;
    public final int likeCount;
    public final String name;
    /**
     * Nullable; a missing rating contributes 0 to the hash, and areEqual compares through
     * Double.equals, so two NaN values count as equal.
     */
    public final Double ratingAvg;
    public final String type;
    public final long updatedAt;

    public GtsItem(String type, String name, String image, String author, int likeCount, int downloadCount, Double ratingAvg, long updatedAt) {
        this.type = type;
        this.name = name;
        this.image = image;
        this.author = author;
        this.likeCount = likeCount;
        this.downloadCount = downloadCount;
        this.ratingAvg = ratingAvg;
        this.updatedAt = updatedAt;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GtsItem)) {
            return false;
        }
        GtsItem other = (GtsItem) obj;
        // areEqual lets null match null for the reference fields; the counts and the timestamp are
        // compared with ==.
        return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.image, other.image) && Intrinsics.areEqual(this.author, other.author) && this.likeCount == other.likeCount && this.downloadCount == other.downloadCount && Intrinsics.areEqual(this.ratingAvg, other.ratingAvg) && this.updatedAt == other.updatedAt;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // type.hashCode is called directly, so type must be non-null here even though equals
        // accepts a null type.
        int nameHash = ValueHelpers.hashStep(this.name, this.type.hashCode() * 31, 31);
        String image = this.image;
        // A null image contributes 0 before the running value is multiplied by 31 and folded with
        // author.
        int authorHash = ValueHelpers.hashStep(this.author, (nameHash + (image == null ? 0 : image.hashCode())) * 31, 31);
        int hashCode = (Integer.hashCode(this.downloadCount) + ((Integer.hashCode(this.likeCount) + authorHash) * 31)) * 31;
        Double rating = this.ratingAvg;
        // The nullable rating adds 0 when absent; updatedAt is hashed last with Long.hashCode.
        return Long.hashCode(this.updatedAt) + ((hashCode + (rating != null ? rating.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        String type = this.type;
        String name = this.name;
        String image = this.image;
        String author = this.author;
        int likeCount = this.likeCount;
        int downloadCount = this.downloadCount;
        Double ratingAvg = this.ratingAvg;
        long updatedAt = this.updatedAt;
        StringBuilder sb = new StringBuilder("GtsItem(type=");
        sb.append(type);
        sb.append(", name=");
        sb.append(name);
        sb.append(", image=");
        sb.append(image);
        sb.append(", author=");
        sb.append(author);
        sb.append(", likeCount=");
        sb.append(likeCount);
        sb.append(", downloadCount=");
        sb.append(downloadCount);
        sb.append(", ratingAvg=");
        sb.append(ratingAvg);
        sb.append(", updatedAt=");
        sb.append(updatedAt);
        sb.append(")");
        return sb.toString();
    }
}
