/*
 * Module contract that invalidates measurement on a node, with defaults of not exclusive, active
 * and not merging.
 */
package app.layout.node;

import app.semantics.Article;

public interface LayoutModifierNode extends AppModule {
    default boolean isExclusive() {
        return false;
    }

    default boolean isActive() {
        return true;
    }

    default boolean isMerging() {
        return false;
    }

    void invalidateMeasure(Article node);
}
