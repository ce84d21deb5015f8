/*
 * Field setters for the four collaborators AppRatingPresenter receives after construction.
 * AppRatingPresenter_Factory.get() calls all four after the Presenter_MembersInjector setters, and
 * each one replaces the field's previous value.
 */
package de.fenrorel.lounge.webview.ui.apprating;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider;
import de.fenrorel.lounge.core.ui.ExternalTasksNavigator;
import de.fenrorel.lounge.webview.AppRatingPreferences;

public final class AppRatingPresenter_MembersInjector {
  public static void injectAppInfoProvider(AppRatingPresenter instance,
      AppInfoProvider appInfoProvider) {
    instance.appInfoProvider = appInfoProvider;
  }

  public static void injectPreferences(AppRatingPresenter instance,
      AppRatingPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The navigator type here is ExternalTasksNavigator, separate from the AppNavigator set through
   * Presenter_MembersInjector.
   */
  public static void injectNavigator(AppRatingPresenter instance,
      ExternalTasksNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCustomerProfileProvider(AppRatingPresenter instance,
      CustomerProfileProvider customerProfileProvider) {
    instance.customerProfileProvider = customerProfileProvider;
  }
}
