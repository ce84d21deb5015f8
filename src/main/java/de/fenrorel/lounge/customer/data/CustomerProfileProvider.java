package de.fenrorel.lounge.customer.data;

import cleanup.Action;

/**
 * Extends Action and declares no members of its own.
 */
public interface CustomerProfileProvider extends Action {
}
