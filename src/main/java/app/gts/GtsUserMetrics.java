/*
 * Value pair of following and fan counts with field-wise equality.
 */
package app.gts;

public final class GtsUserMetrics {
    public final int following;
    public final int fans;

    public GtsUserMetrics(int following, int fans) {
        this.following = following;
        this.fans = fans;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GtsUserMetrics)) {
            return false;
        }
        GtsUserMetrics other = (GtsUserMetrics) obj;
        return this.following == other.following && this.fans == other.fans;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: following 2 and fans 3 hash to 3 + 2 × 31 = 65; swapping the two values gives 2
        // + 3 × 31 = 95.
        return Integer.hashCode(this.fans) + (Integer.hashCode(this.following) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "GtsUserMetrics(following=" + this.following + ", fans=" + this.fans + ")";
    }
}
