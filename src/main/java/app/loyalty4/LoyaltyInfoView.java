/*
 * View for the loyalty info dialog: close it, show content, an error, or a message.
 */
package app.loyalty4;

public interface LoyaltyInfoView {
    void close();

    void showContent();

    void showError();

    void showMessage(String message);
}
