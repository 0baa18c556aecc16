/*
 * Value type for a user's id, name, avatar and bio, equal when all four fields match.
 */
package app.gts;

import app.common.ValueHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class GtsUserProfile {
    public final String id;
    public final String name;
    public final String avatar;
    public final String bio;

    public GtsUserProfile(String id, String name, String avatar, String bio) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.bio = bio;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GtsUserProfile)) {
            return false;
        }
        GtsUserProfile other = (GtsUserProfile) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.avatar, other.avatar) && Intrinsics.areEqual(this.bio, other.bio);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // id is hashed directly, so it must be non-null; name goes through hashStep.
        int nameHash = ValueHelpers.hashStep(this.name, this.id.hashCode() * 31, 31);
        String avatar = this.avatar;
        // A null avatar adds 0, but bio is hashed without a check, so bio must be non-null too.
        return this.bio.hashCode() + ((nameHash + (avatar == null ? 0 : avatar.hashCode())) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("GtsUserProfile(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", bio=");
        sb.append(this.bio);
        sb.append(")");
        // Null fields print as "null" through StringBuilder.append.
        return sb.toString();
    }
}
