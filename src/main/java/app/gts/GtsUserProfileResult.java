/*
 * Pairs a user profile and its metrics with whether the current user follows them, compared field
 * by field.
 */
package app.gts;

import kotlin.jvm.internal.Intrinsics;

public final class GtsUserProfileResult {
    public final GtsUserProfile profile;
    public final GtsUserMetrics metrics;
    public final boolean isFollowing;

    public GtsUserProfileResult(GtsUserProfile profile, GtsUserMetrics metrics, boolean isFollowing) {
        this.profile = profile;
        this.metrics = metrics;
        this.isFollowing = isFollowing;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GtsUserProfileResult)) {
            return false;
        }
        GtsUserProfileResult other = (GtsUserProfileResult) obj;
        // Profile and metrics are compared with their own equals; the follow flag is compared
        // directly.
        return Intrinsics.areEqual(this.profile, other.profile) && Intrinsics.areEqual(this.metrics, other.metrics) && this.isFollowing == other.isFollowing;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // profile and metrics are hashed without null checks, so both must be non-null;
        // Boolean.hashCode adds 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isFollowing) + ((this.metrics.hashCode() + (this.profile.hashCode() * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "GtsUserProfileResult(profile=" + this.profile + ", metrics=" + this.metrics + ", isFollowing=" + this.isFollowing + ")";
    }
}
