/*
 * Registers and unregisters TrackingEvent listeners; removal reports a boolean result.
 */
package app.consent2;

public interface FieldChangeListener {
    void addListener(TrackingEvent trackingEvent);

    boolean removeListener(TrackingEvent trackingEvent);
}
