/*
 * Exposes the shared NodeKinds instance as the interface constant DEFAULTS.
 */
package app.layout.node;

public interface NodeDefaults {
    NodeKinds DEFAULTS = NodeKinds.INSTANCE;
}
