/*
 * Callback that signals a loyalty operation has finished, with no result.
 */
package app.loyalty4;

public interface LoyaltyCallback {
    void onComplete();
}
