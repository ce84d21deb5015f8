/*
 * Empty final class with no members, holding no state or behavior.
 */
package de.fenrorel.lounge.order.data;

public final class OrderDataStub {}
