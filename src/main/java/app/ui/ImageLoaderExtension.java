package app.ui;

import app.consent2.TrackingEvent;

/**
 * Adds no members. Implementers must meet only the TrackingEvent contract.
 */
public interface ImageLoaderExtension extends TrackingEvent {
}
