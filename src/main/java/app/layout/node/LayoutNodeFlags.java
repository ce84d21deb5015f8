/*
 * Immutable record that pairs a layout node with whether it needs measuring and whether it needs
 * layout.
 */
package app.layout.node;

public final class LayoutNodeFlags {
    public final LayoutNode node;
    public final boolean needsLayout;
    public final boolean needsMeasure;

    /**
     * The constructor takes measure before layout, the reverse of the field order.
     */
    public LayoutNodeFlags(LayoutNode layoutNode, boolean needsMeasure, boolean needsLayout) {
        this.node = layoutNode;
        this.needsMeasure = needsMeasure;
        this.needsLayout = needsLayout;
    }
}
