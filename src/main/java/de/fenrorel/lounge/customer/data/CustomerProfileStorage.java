package de.fenrorel.lounge.customer.data;

/**
 * Adds no members to ProfileStorage; it only gives the type a narrower name.
 */
public interface CustomerProfileStorage extends ProfileStorage {
}
