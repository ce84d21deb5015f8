/*
 * Static setters that write an AppRuntimeConfig, a RegistrationPresenter and an
 * AuthenticationTracker into a RegistrationFragment's fields. Each setter touches only its own
 * field, so calling order is free and null is stored as given.
 */
package de.fenrorel.lounge.registration.ui.register;

import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;

public final class RegistrationFragment_MembersInjector {
  public static void injectAppRuntimeConfig(RegistrationFragment instance,
      AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }

  public static void injectPresenter(RegistrationFragment instance,
      RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(RegistrationFragment instance, AuthenticationTracker tracker) {
    instance.tracker = tracker;
  }
}
