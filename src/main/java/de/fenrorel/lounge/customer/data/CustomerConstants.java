/*
 * An empty final class that declares no fields or methods.
 */
package de.fenrorel.lounge.customer.data;

public final class CustomerConstants {
}
