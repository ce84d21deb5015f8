/*
 * Stateless TrackingEvent with no members of its own, shared through one INSTANCE.
 */
package app.customer.sync;

import app.consent2.TrackingEvent;

public final class EmptyTrackingProvider implements TrackingEvent {
    public static final app.customer.sync.EmptyTrackingProvider INSTANCE = new EmptyTrackingProvider();
}
