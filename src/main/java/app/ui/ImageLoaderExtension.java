package app.ui;

import app.tracking3.TrackingEvents;

/**
 * Adds no members. Implementers must meet only the TrackingEvents contract.
 */
public interface ImageLoaderExtension extends TrackingEvents {
}
