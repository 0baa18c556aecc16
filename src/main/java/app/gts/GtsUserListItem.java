/*
 * Immutable user row for follow lists. It holds the id, name, a nullable avatar link, a bio, and
 * the following and mutual flags. Instances compare by all six fields. withFollowing returns a new
 * item that differs only in the following flag and leaves the original unchanged.
 */
package app.gts;

import app.common.ValueHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class GtsUserListItem {
    public final String id;
    public final String name;
    /**
     * This may be null, unlike the other strings, and equals and hashCode both allow that.
     */
    public final String avatarUrl;
    public final String bio;
    public final boolean following;
    public final boolean mutual;

    public GtsUserListItem(String id, String name, String avatar, String bio, boolean isFollowing, boolean isMutual) {
        this.id = id;
        this.name = name;
        this.avatarUrl = avatar;
        this.bio = bio;
        this.following = isFollowing;
        this.mutual = isMutual;
    }

    // Copies the item with a new follow state.
    public static GtsUserListItem withFollowing(GtsUserListItem userListItem, boolean isFollowing) {
        String id = userListItem.id;
        String name = userListItem.name;
        String avatar = userListItem.avatarUrl;
        String bio = userListItem.bio;
        boolean isMutual = userListItem.mutual;
        // Only the avatar may be null. Copying an item whose id, name or bio is null throws here
        // instead of building the copy.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(bio, "bio");
        return new GtsUserListItem(id, name, avatar, bio, isFollowing, isMutual);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GtsUserListItem)) {
            return false;
        }
        GtsUserListItem userListItem = (GtsUserListItem) obj;
        return Intrinsics.areEqual(this.id, userListItem.id) && Intrinsics.areEqual(this.name, userListItem.name) && Intrinsics.areEqual(this.avatarUrl, userListItem.avatarUrl) && Intrinsics.areEqual(this.bio, userListItem.bio) && this.following == userListItem.following && this.mutual == userListItem.mutual;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order id, name, avatar, bio, following, mutual, multiplying the
        // running value by 31 between steps. A null avatar contributes 0.
        int nameHash = ValueHelpers.hashStep(this.name, this.id.hashCode() * 31, 31);
        String avatar = this.avatarUrl;
        return Boolean.hashCode(this.mutual) + ((Boolean.hashCode(this.following) + ValueHelpers.hashStep(this.bio, (nameHash + (avatar == null ? 0 : avatar.hashCode())) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "GtsUserListItem(id=" + this.id + ", name=" + this.name + ", avatar=" + this.avatarUrl + ", bio=" + this.bio + ", isFollowing=" + this.following + ", isMutual=" + this.mutual + ")";
    }
}
