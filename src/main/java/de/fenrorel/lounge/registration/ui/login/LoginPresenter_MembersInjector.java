/*
 * Static setters that assign the fingerprint credential store and the saved login credential store
 * directly into a LoginPresenter's fields. LoginPresenter_Factory.get() calls them after all other
 * fields are set.
 */
package de.fenrorel.lounge.registration.ui.login;

import de.fenrorel.lounge.core.auth.LoginCredentialsStorage;
import de.fenrorel.lounge.registration.FingerprintCredentialStorage;

public final class LoginPresenter_MembersInjector {
  public static void injectFingerprintCredentials(LoginPresenter instance,
      FingerprintCredentialStorage fingerprintCredentials) {
    instance.fingerprintCredentials = fingerprintCredentials;
  }

  public static void injectSavedCredentials(LoginPresenter instance,
      LoginCredentialsStorage savedCredentials) {
    instance.savedCredentials = savedCredentials;
  }
}
