package de.fenrorel.lounge.customer.data;

/**
 * An empty final class that declares no fields or methods.
 */
public final class CustomerSettings {
}
