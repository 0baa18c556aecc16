/*
 * Immutable profile value made of six strings and an int power, with equality, hashing and a text
 * form that cover every field. equals compares each field null-safely, while hashCode and toString
 * combine the fields through ValueHelpers.
 */
package app.gts;

import app.common.ValueHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class MeProfile {
    public final String avatar;
    public final String bio;
    public final String handle;
    public final String membershipExpiresAt;
    public final String membershipLevel;
    public final String name;
    public final int power;

    /**
     * The argument order differs from the field declaration order, and six of the seven arguments
     * are strings, so a misplaced argument still compiles.
     */
    public MeProfile(String handle, String name, String avatar, String bio, int power, String membershipLevel, String membershipExpiresAt) {
        this.handle = handle;
        this.name = name;
        this.avatar = avatar;
        this.bio = bio;
        this.power = power;
        this.membershipLevel = membershipLevel;
        this.membershipExpiresAt = membershipExpiresAt;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MeProfile)) {
            return false;
        }
        MeProfile other = (MeProfile) object;
        // Each string is compared with Intrinsics.areEqual, so two nulls count as equal.
        if (!Intrinsics.areEqual(this.handle, other.handle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, other.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bio, other.bio)) {
            return false;
        }
        if (this.power != other.power) {
            return false;
        }
        if (!Intrinsics.areEqual(this.membershipLevel, other.membershipLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.membershipExpiresAt, other.membershipExpiresAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // handle and membershipExpiresAt are dereferenced directly, so hashing needs both to be
        // non-null; avatar is guarded and adds 0 when null. The computation starts from handle's
        // hash times 31, and power enters through Integer.hashCode, which is the value itself.
        return this.membershipExpiresAt.hashCode() + ValueHelpers.hashStep(this.membershipLevel, (Integer.hashCode(this.power) + ValueHelpers.hashStep(this.bio, (ValueHelpers.hashStep(this.name, this.handle.hashCode() * 31, 31) + (this.avatar == null ? 0 : this.avatar.hashCode())) * 31, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GtsMeProfile(handle=");
        stringBuilder.append(this.handle);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", avatar=");
        stringBuilder.append(this.avatar);
        stringBuilder.append(", bio=");
        stringBuilder.append(this.bio);
        stringBuilder.append(", power=");
        stringBuilder.append(this.power);
        stringBuilder.append(", membershipLevel=");
        stringBuilder.append(this.membershipLevel);
        stringBuilder.append(", membershipExpiresAt=");
        // The helper receives the builder, the expiry value and the closing parenthesis that ends
        // the text.
        return ValueHelpers.appendAndClose(stringBuilder, this.membershipExpiresAt, ")");
    }
}
