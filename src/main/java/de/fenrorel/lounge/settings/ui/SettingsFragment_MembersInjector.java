/*
 * Fills a SettingsFragment's ten injected fields with one static assignment each, from runtime
 * config and fingerprint helper to presenter, feature services, navigator and smart lock manager.
 * No method checks its argument or reads another field. The calls are therefore independent of
 * order, and a null simply ends up in the field.
 */
package de.fenrorel.lounge.settings.ui;

import de.fenrorel.lounge.config.FeatureAvailabilityChecker;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.auth.FingerprintHelper;
import de.fenrorel.lounge.core.ui.ExternalTasksNavigator;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.registration.ui.smartlock.SmartLockManager;
import de.fenrorel.lounge.tracking.BasicTracker;
import de.fenrorel.lounge.webview.WebViewNavigator;

public final class SettingsFragment_MembersInjector {
  public static void injectAppRuntimeConfig(SettingsFragment instance,
      AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }

  public static void injectFingerprintHelper(SettingsFragment instance,
      FingerprintHelper fingerprintHelper) {
    instance.fingerprintHelper = fingerprintHelper;
  }

  public static void injectWebViewNavigator(SettingsFragment instance,
      WebViewNavigator webViewNavigator) {
    instance.webViewNavigator = webViewNavigator;
  }

  public static void injectAppPreferences(SettingsFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Takes a ready SettingsPresenter and only stores it; the presenter's own fields are not touched
   * here.
   */
  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The tracker here is a BasicTracker, as in ContactFragment, unlike the WidgetTracker that
   * AddWidgetFragment receives.
   */
  public static void injectTracker(SettingsFragment instance, BasicTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFeatureToggleService(SettingsFragment instance,
      FeatureToggleService featureToggleService) {
    instance.featureToggleService = featureToggleService;
  }

  public static void injectFeatureAvailabilityChecker(SettingsFragment instance,
      FeatureAvailabilityChecker featureAvailabilityChecker) {
    instance.featureAvailabilityChecker = featureAvailabilityChecker;
  }

  /**
   * The navigator field holds an ExternalTasksNavigator, separate from the WebViewNavigator set by
   * injectWebViewNavigator.
   */
  public static void injectNavigator(SettingsFragment instance,
      ExternalTasksNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSmartLockManager(SettingsFragment instance,
      SmartLockManager smartLockManager) {
    instance.smartLockManager = smartLockManager;
  }
}
