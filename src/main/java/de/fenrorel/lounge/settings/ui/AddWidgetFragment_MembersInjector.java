/*
 * Stores five collaborators into an AddWidgetFragment's fields, with one static method per field.
 * No method checks its argument or depends on another call, so the calls may run in any order and
 * a null is stored as given. A repeated call overwrites the earlier value. The caller supplies
 * both the fragment and each dependency.
 */
package de.fenrorel.lounge.settings.ui;

import de.fenrorel.lounge.config.FeatureAvailabilityChecker;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.webview.WebViewNavigator;
import de.fenrorel.lounge.widget.WidgetTracker;

public final class AddWidgetFragment_MembersInjector {
  public static void injectTracker(AddWidgetFragment instance, WidgetTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFeatureAvailabilityChecker(AddWidgetFragment instance,
      FeatureAvailabilityChecker featureAvailabilityChecker) {
    instance.featureAvailabilityChecker = featureAvailabilityChecker;
  }

  public static void injectFeatureToggleService(AddWidgetFragment instance,
      FeatureToggleService featureToggleService) {
    instance.featureToggleService = featureToggleService;
  }

  public static void injectAppPreferences(AddWidgetFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectWebNavigator(AddWidgetFragment instance, WebViewNavigator webNavigator) {
    instance.webNavigator = webNavigator;
  }
}
