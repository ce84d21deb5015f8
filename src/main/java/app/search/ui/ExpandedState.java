/*
 * Stateless state offered as the shared INSTANCE; every ExpandedState equals every other and
 * returns one constant hash, so equals and hashCode agree.
 */
package app.search.ui;

public final class ExpandedState extends CollapsibleState {
    public static final ExpandedState INSTANCE = new ExpandedState();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof ExpandedState) ? false : true;
    }

    public final int hashCode() {
        return -716896445;
    }

    public final String toString() {
        return "Expanded";
    }
}
