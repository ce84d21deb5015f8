/*
 * Static setters that fill eight package-visible dependency fields of an
 * AbstractAuthenticationPresenter, one field per method. None of them checks for null. Each method
 * is generic in the view type, so it accepts a presenter for any AuthView subtype without casts. A
 * field stays null until its setter runs, and calling a setter again replaces the previous value.
 */
package de.fenrorel.lounge.registration.ui;

import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.registration.AccountDataSource;
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;
import de.fenrorel.lounge.tracking.AppStartTracker;

/**
 * No method uses the class's own type parameter. A static method cannot refer to it, so each one
 * declares its own T.
 */
public final class AbstractAuthenticationPresenter_MembersInjector<T extends AuthView> {
  public static <T extends AuthView> void injectAppPreferences(
      AbstractAuthenticationPresenter<T> instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static <T extends AuthView> void injectAppRuntimeConfig(
      AbstractAuthenticationPresenter<T> instance, AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }

  public static <T extends AuthView> void injectAccountDataSource(
      AbstractAuthenticationPresenter<T> instance, AccountDataSource accountDataSource) {
    instance.accountDataSource = accountDataSource;
  }

  public static <T extends AuthView> void injectAuthDataSource(
      AbstractAuthenticationPresenter<T> instance,
      AuthenticationDataSource authDataSource) {
    instance.authDataSource = authDataSource;
  }

  /**
   * AbstractLoginRegistrationFragment also gets an AuthCredentialsToAuthNetworkConverter. Its
   * factory builds a new converter on every get, so the presenter and the fragment may hold
   * different objects.
   */
  public static <T extends AuthView> void injectAuthNetworkConverter(
      AbstractAuthenticationPresenter<T> instance,
      AuthCredentialsToAuthNetworkConverter authNetworkConverter) {
    instance.authNetworkConverter = authNetworkConverter;
  }

  public static <T extends AuthView> void injectTracker(
      AbstractAuthenticationPresenter<T> instance, AuthenticationTracker tracker) {
    instance.tracker = tracker;
  }

  public static <T extends AuthView> void injectAppStartTracker(
      AbstractAuthenticationPresenter<T> instance, AppStartTracker appStartTracker) {
    instance.appStartTracker = appStartTracker;
  }

  public static <T extends AuthView> void injectCustomerProfileProvider(
      AbstractAuthenticationPresenter<T> instance,
      CustomerProfileProvider customerProfileProvider) {
    instance.customerProfileProvider = customerProfileProvider;
  }
}
