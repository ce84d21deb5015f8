package app.cart3;

/**
 * Declares no members, so a type that implements it gains no methods from it.
 */
public interface CartMarker {
}
