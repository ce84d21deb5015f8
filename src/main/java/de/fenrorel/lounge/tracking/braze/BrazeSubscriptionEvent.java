/*
 * Stateless subscription event, reached through INSTANCE and marked by BrazeEventTag.
 */
package de.fenrorel.lounge.tracking.braze;

public final class BrazeSubscriptionEvent extends BrazeEvent implements BrazeEventTag {
    public static final BrazeSubscriptionEvent INSTANCE = new BrazeSubscriptionEvent();
}
