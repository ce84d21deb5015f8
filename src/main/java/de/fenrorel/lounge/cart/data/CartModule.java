/*
 * Empty final class with no declared fields, methods or constructors.
 */
package de.fenrorel.lounge.cart.data;

public final class CartModule {
}
