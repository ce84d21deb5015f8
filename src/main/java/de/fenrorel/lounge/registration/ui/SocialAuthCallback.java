/*
 * Callback pair reporting the outcome of a social sign-in: a token on success, a message on error.
 */
package de.fenrorel.lounge.registration.ui;

public interface SocialAuthCallback {
    void onSocialAuthSuccess(String token);

    void onSocialAuthError(String message);
}
