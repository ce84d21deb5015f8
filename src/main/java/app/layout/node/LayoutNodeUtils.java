/*
 * Shared layout helpers: a default density created once when the class loads, and an owner lookup
 * that fails at once for detached nodes.
 */
package app.layout.node;

import app.unit.Density;

import app.text.TextViewUtils;

import app.platform.OwnerImpl;

import tortemex.com.google.protobuf.N2_2;

public abstract class LayoutNodeUtils {
    public static final Density defaultDensity = TextViewUtils.createDensity();

    public static final PdpView requireOwner(LayoutNode layoutNode) {
        OwnerImpl ownerImpl = layoutNode.owner;
        if (ownerImpl != null) {
            return ownerImpl;
        }
        // A detached node has no owner, so callers get an error here instead of a null.
        throw N2_2.u("LayoutNode should be attached to an owner");
    }
}
