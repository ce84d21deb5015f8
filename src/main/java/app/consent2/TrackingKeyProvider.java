/*
 * Declares one method that returns a tracking value as a string.
 */
package app.consent2;

public interface TrackingKeyProvider {
    String getTrackingValue();
}
