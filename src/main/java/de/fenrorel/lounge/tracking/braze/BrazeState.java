/*
 * Mutable pair of flags with value equality: two states are equal exactly when both initialized
 * and enabled match.
 */
package de.fenrorel.lounge.tracking.braze;

public final class BrazeState {
    public boolean initialized;
    public boolean enabled;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrazeState)) {
            return false;
        }
        BrazeState brazeState = (BrazeState) other;
        if (this.initialized == brazeState.initialized && this.enabled == brazeState.enabled) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: initialized true and enabled false give 1231 * 31 + 1237 = 39398.
        int result = Boolean.hashCode(this.initialized) * 31;
        return Boolean.hashCode(this.enabled) + result;
    }

    @Override
    public final String toString() {
        // Prints, for example, State(initialized=true, enabled=false).
        return "State(initialized=" + this.initialized + ", enabled=" + this.enabled + ")";
    }
}
