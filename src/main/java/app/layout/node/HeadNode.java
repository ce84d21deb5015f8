/*
 * Node subclass whose only behaviour of its own is printing itself as "<Head>".
 */
package app.layout.node;

import app.modifier.Node;

public final class HeadNode extends Node {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
