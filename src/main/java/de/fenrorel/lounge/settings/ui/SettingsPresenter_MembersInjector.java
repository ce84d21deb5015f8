/*
 * Assigns SettingsPresenter's three own dependencies (authentication data source, customer profile
 * provider and runtime config) by direct field writes with no checks.
 * SettingsPresenter_Factory.get() calls them in this order after the shared fields. Each method
 * works alone, and calling one again replaces its value.
 */
package de.fenrorel.lounge.settings.ui;

import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;

public final class SettingsPresenter_MembersInjector {
  public static void injectAuthenticationDataSource(SettingsPresenter instance,
      AuthenticationDataSource authenticationDataSource) {
    instance.authenticationDataSource = authenticationDataSource;
  }

  public static void injectCustomerProfileProvider(SettingsPresenter instance,
      CustomerProfileProvider customerProfileProvider) {
    instance.customerProfileProvider = customerProfileProvider;
  }

  public static void injectAppRuntimeConfig(SettingsPresenter instance,
      AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }
}
