/*
 * Measurable tree node contract that exposes its place in the tree and its layout state, and
 * accepts modifier updates and requests to re-measure, re-layout or detach.
 */
package app.layout.node;

import app.graphics.Modifier;

import app.layout.measure.Measurable;

public interface LayoutNodeInterface extends Measurable {
    LayoutDelegate getLayoutDelegate();

    LayoutNodeInterface getParent();

    boolean isLookaheadPending();

    void setModifier(Modifier modifier);

    NodeCoordinator getOuterCoordinator();

    void invalidateMeasure();

    void onDetach();

    void requestLayout();
}
