/*
 * Single-method contract for objects that expose a reset operation.
 */
package app.address;

public interface Resettable {
    void reset();
}
