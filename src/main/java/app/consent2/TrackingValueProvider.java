/*
 * Declares one method that returns a tracking value as a string.
 */
package app.consent2;

public interface TrackingValueProvider {
    String getTrackingValue();
}
