/*
 * Declares an empty interface with no methods for types to implement.
 */
package app.cart.success;

public interface Injectable {
}
