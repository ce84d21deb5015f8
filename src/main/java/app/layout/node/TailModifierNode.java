/*
 * Node that prints itself as "<tail>" and tracks attachment: onAttach sets isAttached and onDetach
 * clears it.
 */
package app.layout.node;

import app.modifier.Node;

public final class TailModifierNode extends Node {

    public boolean isAttached;

    @Override
    public final void onAttach() {
        this.isAttached = true;
    }

    @Override
    public final void onDetach() {
        this.isAttached = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
