/*
 * View events for the loyalty opt-in prompt: dismissal and opt-in.
 */
package app.loyalty4;

public interface LoyaltyOptInView {
    void onDismiss();

    void onOptIn();
}
