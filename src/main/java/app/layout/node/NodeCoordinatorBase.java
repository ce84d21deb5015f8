/*
 * Abstract node holder whose subclasses store and replace a head node.
 */
package app.layout.node;

import app.modifier.Node;
import app.modifier.NodeHolder;

public abstract class NodeCoordinatorBase implements NodeHolder {

    public abstract Node getHead();

    public abstract void setHead(Node node);
}
