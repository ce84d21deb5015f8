/*
 * Stateless sign-out event used through its shared INSTANCE, which holds no fields to compare.
 */
package de.fenrorel.lounge.tracking.braze;

public final class BrazeSignOutEvent extends BrazeEvent {
    public static final BrazeSignOutEvent INSTANCE = new BrazeSignOutEvent();
}
