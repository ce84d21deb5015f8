package app.layout.node;

import kotlin.jvm.functions.Function2;

/**
 * The layout-node setters that NodeKinds names, each a function of the node and the value:
 * LEADING sets the modifier, TRAILING the composition locals, TOP the measure policy and BOTTOM
 * the composite key hash (the setters of Q0.j that the composer applies).
 */
public enum PdpVideo implements Function2<Object, Object, Object> {
    LEADING(Q0.j.d),
    TRAILING(Q0.j.e),
    TOP(Q0.j.f),
    BOTTOM(Q0.j.g);

    private final Function2<Object, Object, Object> setter;

    PdpVideo(Function2<Object, Object, Object> setter) {
        this.setter = setter;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return setter.invoke(node, value);
    }
}
