/*
 * Holds the set of current rollout assignments. Equality and hash both come from the set, so the
 * same assignments added in any order give equal states.
 */
package app.rollout;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof RolloutsState) {
            return this.rolloutAssignments.equals(((RolloutsState) other).rolloutAssignments);
        }
        return false;
    }

    public final int hashCode() {
        // XOR with 1000003 offsets this hash from the bare set's hash.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }
}
