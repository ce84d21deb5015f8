/*
 * Abstract base with no members that ties the event classes of this package to the TrackingEvent
 * type.
 */
package de.fenrorel.lounge.tracking.braze;

import app.consent2.TrackingEvent;

public abstract class BrazeEvent implements TrackingEvent {
}
