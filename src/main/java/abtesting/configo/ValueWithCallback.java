/*
 * Immutable holder that carries one value together with the Assignment passed alongside it.
 */
package abtesting.configo;

import abtesting.assignment.Assignment;

public final class ValueWithCallback {
    public final Object value;
    public final Assignment callback;

    public ValueWithCallback(Object value, Assignment assignment) {
        this.value = value;
        this.callback = assignment;
    }
}
