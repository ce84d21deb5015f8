/*
 * Static setters that store an already built LoginPresenter, AuthenticationTracker, AppPreferences
 * and LoginCredentialsStorage into a LoginFragment's fields for the dependency-injection
 * component. Each one assigns a single field and nothing else, so they can run in any order, and a
 * null argument is stored as null.
 */
package de.fenrorel.lounge.registration.ui.login;

import de.fenrorel.lounge.core.auth.LoginCredentialsStorage;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;

public final class LoginFragment_MembersInjector {
  public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(LoginFragment instance, AuthenticationTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAppPreferences(LoginFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectLoginCredentialsStorage(LoginFragment instance,
      LoginCredentialsStorage loginCredentialsStorage) {
    instance.loginCredentialsStorage = loginCredentialsStorage;
  }
}
