/*
 * Value holder for two experiment flags, compared by both flags in equals and hashCode, with only
 * the omnibus flag readable through a getter.
 */
package de.fenrorel.lounge.solnomex.data.model;

public final class SolnoMexExperiments {
    public static final int $stable = 0;
    private final boolean isOmnibusRRPCompliant;
    private final boolean isResizeThbEnabled;

    /**
     * The resize flag comes first and the omnibus flag second, so swapped arguments compile yet
     * change meaning.
     */
    public SolnoMexExperiments(boolean isResizeThbEnabled, boolean isOmnibusRRPCompliant) {
        this.isResizeThbEnabled = isResizeThbEnabled;
        this.isOmnibusRRPCompliant = isOmnibusRRPCompliant;
    }

    public final boolean isOmnibusRRPCompliant() {
        return this.isOmnibusRRPCompliant;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null other also fails instanceof and returns false.
        if (!(other instanceof SolnoMexExperiments)) {
            return false;
        }
        SolnoMexExperiments solnoMexExperiments = (SolnoMexExperiments) other;
        return this.isResizeThbEnabled == solnoMexExperiments.isResizeThbEnabled && this.isOmnibusRRPCompliant == solnoMexExperiments.isOmnibusRRPCompliant;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so resize true with omnibus
        // false hashes to 1237 + 1231 * 31 = 39398, distinct from the swapped pair.
        return Boolean.hashCode(this.isOmnibusRRPCompliant) + (Boolean.hashCode(this.isResizeThbEnabled) * 31);
    }

    @Override
    public final String toString() {
        return "SolnoMexExperiments(isResizeThbEnabled=" + this.isResizeThbEnabled + ", isOmnibusRRPCompliant=" + this.isOmnibusRRPCompliant + ")";
    }
}
