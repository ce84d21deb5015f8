// Stand-in for an obfuscated Compose UI class: the layout node's factory (b) and setters of its
// modifier (d), composition locals (e), measure policy (f) and key hash (g), as the composer
// stand-in r_2 applies them (b_2.x) to the nodes that it records; composition.StandInContent lays
// each out as the served layout of its measure policy.
package Q0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class j {
    /** A layout node: what was set on it. */
    public static final class LayoutNode {
        public Object modifier;
        public Object locals;
        public Object measurePolicy;
        public int keyHash;

        @Override
        public String toString() {
            return "LayoutNode(" + measurePolicy + ", " + modifier + ")";
        }
    }

    public static final Function0<Object> b = LayoutNode::new;

    public static final Function2<Object, Object, Object> d = (node, value) -> {
        ((LayoutNode) node).modifier = value;
        return Unit.INSTANCE;
    };

    public static final Function2<Object, Object, Object> e = (node, value) -> {
        ((LayoutNode) node).locals = value;
        return Unit.INSTANCE;
    };

    public static final Function2<Object, Object, Object> f = (node, value) -> {
        ((LayoutNode) node).measurePolicy = value;
        return Unit.INSTANCE;
    };

    public static final Function2<Object, Object, Object> g = (node, value) -> {
        ((LayoutNode) node).keyHash = (Integer) value;
        return Unit.INSTANCE;
    };

    private j() {
    }
}
