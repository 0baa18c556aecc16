/*
 * Immutable value holding six boolean permission flags, with equality, hashing and a text form
 * that all use every flag.
 */
package app.gts;

public final class GtsCapabilities {
    public final boolean canDelete;
    public final boolean canEdit;
    public final boolean canRename;
    public final boolean canUnpublish;
    public final boolean isAdmin;
    public final boolean isOwner;

    /**
     * The argument order is isOwner, isAdmin, canEdit, canUnpublish, canDelete, canRename; all six
     * are booleans, so swapping two arguments still compiles.
     */
    public GtsCapabilities(boolean isOwner, boolean isAdmin, boolean canEdit, boolean canUnpublish, boolean canDelete, boolean canRename) {
        this.isOwner = isOwner;
        this.isAdmin = isAdmin;
        this.canEdit = canEdit;
        this.canUnpublish = canUnpublish;
        this.canDelete = canDelete;
        this.canRename = canRename;
    }

    @Override
    public final boolean equals(Object object) {
        // Compares the fields one by one in constructor order and returns false at the first
        // mismatch.
        if (this == object) {
            return true;
        }
        if (!(object instanceof GtsCapabilities)) {
            return false;
        }
        GtsCapabilities gtsCapabilities = (GtsCapabilities) object;
        if (this.isOwner != gtsCapabilities.isOwner) {
            return false;
        }
        if (this.isAdmin != gtsCapabilities.isAdmin) {
            return false;
        }
        if (this.canEdit != gtsCapabilities.canEdit) {
            return false;
        }
        if (this.canUnpublish != gtsCapabilities.canUnpublish) {
            return false;
        }
        if (this.canDelete != gtsCapabilities.canDelete) {
            return false;
        }
        if (this.canRename != gtsCapabilities.canRename) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the nested form of h = h*31 + Boolean.hashCode(flag), taken over the flags in
        // constructor order starting from isOwner. Boolean.hashCode gives 1231 for true and 1237
        // for false, so a false flag still contributes. For example, isOwner true and isAdmin
        // false give 1231*31 + 1237 = 39398 before canEdit is folded in, and int overflow wraps
        // silently.
        return Boolean.hashCode(this.canRename) + ((Boolean.hashCode(this.canDelete) + ((Boolean.hashCode(this.canUnpublish) + ((Boolean.hashCode(this.canEdit) + ((Boolean.hashCode(this.isAdmin) + (Boolean.hashCode(this.isOwner) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "GtsCapabilities(isOwner=" + this.isOwner + ", isAdmin=" + this.isAdmin + ", canEdit=" + this.canEdit + ", canUnpublish=" + this.canUnpublish + ", canDelete=" + this.canDelete + ", canRename=" + this.canRename + ")";
    }
}
