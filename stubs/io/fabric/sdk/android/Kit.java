// Stand-in for Fabric (io.fabric, a dead repository, not served): a component that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
