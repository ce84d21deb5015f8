/*
 * Applies tree edits to LayoutNode trees. Inserts, moves, removals and clears act on the current
 * node, while onClear and onEndChanges go to the root. insertBottomUp only casts its node and adds
 * nothing, so children join the tree through insertTopDown.
 */
package app.layout.node;

import app.async.Applier;

import app.platform.OwnerImpl;

public final class LayoutNodeAdapter extends Applier {
    public LayoutNodeAdapter(Object root) {
        super(root);
    }

    @Override
    public final void clear() {
        ((LayoutNode) this.current).removeAll();
    }

    @Override
    public final void insertBottomUp(int index, Object node) {
        LayoutNode layoutNode = (LayoutNode) node;
    }

    @Override
    public final void insertTopDown(int index, Object node) {
        LayoutNode layoutNode = (LayoutNode) node;
        ((LayoutNode) this.current).insertAt(index, layoutNode);
    }

    @Override
    public final void move(int from, int to, int count) {
        ((LayoutNode) this.current).move(from, to, count);
    }

    @Override
    public final void onClear() {
        ((LayoutNode) this.root).onClear();
    }

    @Override
    public final void onEndChanges() {
        // The root may not be attached to an owner yet, and then there is no one to notify that
        // changes have ended.
        OwnerImpl ownerImpl = ((LayoutNode) this.root).owner;
        if (ownerImpl != null) {
            ownerImpl.onEndChanges();
        }
    }

    @Override
    public final void remove(int index, int count) {
        ((LayoutNode) this.current).removeAt(index, count);
    }
}
