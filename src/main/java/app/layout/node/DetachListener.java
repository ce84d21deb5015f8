/*
 * Callback contract for being told whether something is now attached.
 */
package app.layout.node;

public interface DetachListener {
    void setAttached(boolean attached);
}
