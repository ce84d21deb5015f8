/*
 * Empty interface with no members, for cart types to implement.
 */
package cart.ui.viewholder;

public interface CartItemMarker {
}
