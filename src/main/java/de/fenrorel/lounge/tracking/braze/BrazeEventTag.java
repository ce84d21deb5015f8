/*
 * Marker interface with no methods; BrazeSubscriptionEvent implements it, so an instanceof check
 * can single such events out.
 */
package de.fenrorel.lounge.tracking.braze;

public interface BrazeEventTag {
}
