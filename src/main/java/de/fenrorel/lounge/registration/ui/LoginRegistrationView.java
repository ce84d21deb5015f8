/*
 * Contract for a login and registration screen. It extends AuthView with calls to show email,
 * password and authentication errors, to control the fingerprint prompt and its lockout countdown,
 * to open the terms view with the entered credentials, to set up Facebook and Google sign-in, and
 * to save credentials with Smart Lock.
 */
package de.fenrorel.lounge.registration.ui;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.GoogleApiClient;

import de.fenrorel.lounge.entity.data.AuthenticationCredentials;

import java.util.List;

public interface LoginRegistrationView extends AuthView {

    void showEmailError(String message);

    void showPasswordError(String message);

    void showFingerprintIcon(boolean show);

    void closeFingerprintDialog();

    void showAuthenticationError(String message);

    /**
     * The boxed Integer parameter allows null to be passed, unlike an int.
     */
    void showRemainingFingerprintLockedTimerSeconds(Integer seconds);

    void showTAndCView(AuthenticationCredentials credentials);

    void initialiseFaceBookLogin(List<String> readEmailPermissions, FacebookCallback<LoginResult> facebookCallback);

    void showGoogleSignInView(GoogleApiClient googleApiClient);

    void showFacebookEmailMissingError();

    void initialiseSmartLockSave(Credential credential);
}
