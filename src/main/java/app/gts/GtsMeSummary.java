/*
 * Immutable pair of a user profile and its metrics. Equality covers both fields, with a matching
 * hash and text form.
 */
package app.gts;

import kotlin.jvm.internal.Intrinsics;

public final class GtsMeSummary {
    public final MeProfile profile;
    public final MeMetrics metrics;

    public GtsMeSummary(MeProfile profile, MeMetrics metrics) {
        this.profile = profile;
        this.metrics = metrics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GtsMeSummary)) {
            return false;
        }
        GtsMeSummary other = (GtsMeSummary) obj;
        return Intrinsics.areEqual(this.profile, other.profile) && Intrinsics.areEqual(this.metrics, other.metrics);
    }

    @Override
    public final int hashCode() {
        // The hash is the profile hash times 31 plus the metrics hash, so both fields must be
        // non-null when it is computed.
        return this.metrics.hashCode() + (this.profile.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GtsMeSummary(profile=" + this.profile + ", metrics=" + this.metrics + ")";
    }
}
