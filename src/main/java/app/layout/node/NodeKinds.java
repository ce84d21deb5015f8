/*
 * A single instance that gathers two DataAdapter scope constants and four PdpVideo key constants,
 * so callers can reach them through one class.
 */
package app.layout.node;

public final class NodeKinds {
    public static final NodeKinds INSTANCE = new NodeKinds();
    public static final DataAdapter SCOPE_FIRST = DataAdapter.PRIMARY;
    public static final DataAdapter SCOPE_SECOND = DataAdapter.SECONDARY;
    public static final PdpVideo KEY_FIRST = PdpVideo.LEADING;
    public static final PdpVideo KEY_SECOND = PdpVideo.TRAILING;
    public static final PdpVideo KEY_THIRD = PdpVideo.TOP;
    public static final PdpVideo KEY_FOURTH = PdpVideo.BOTTOM;
}
