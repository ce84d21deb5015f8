package app.layout.node;

import kotlin.jvm.functions.Function0;

/**
 * The layout-node factories that NodeKinds names: PRIMARY makes the node of a layout, SECONDARY
 * the node of a virtual (grouping) layout. Both make the node that the composer records (Q0.j).
 */
public enum DataAdapter implements Function0<Object> {
    PRIMARY,
    SECONDARY;

    @Override
    public Object invoke() {
        return Q0.j.b.invoke();
    }
}
