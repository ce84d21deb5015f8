/*
 * Sets the ten product-detail dependencies of a PdpPresenter by assigning them straight into its
 * fields. PdpPresenter_Factory.get() calls every one of these after the shared presenter members
 * have been set. Each method does one assignment with no checks. The methods do not depend on each
 * other, so their order among themselves does not matter.
 */
package de.fenrorel.lounge.pdp.ui;

import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.config.FeatureAvailabilityChecker;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.domain.util.FileDataSource;
import de.fenrorel.lounge.pdp.domain.PdpDataSource;
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker;
import de.fenrorel.lounge.pdp.tracking.PdpTracker;
import de.fenrorel.lounge.pdp.ui.converter.PdpViewConverter;
import de.fenrorel.lounge.recent.RecentArticlesDataSource;

/**
 * Only static setters. Each one overwrites any earlier value of its field.
 */
public final class PdpPresenter_MembersInjector {
  /**
   * Sets the converter the presenter uses to turn loaded data into view models.
   */
  public static void injectPdpViewConverter(
      PdpPresenter instance, PdpViewConverter pdpViewConverter) {
    instance.pdpViewConverter = pdpViewConverter;
  }

  public static void injectFileDataSource(
      PdpPresenter instance, FileDataSource fileDataSource) {
    instance.fileDataSource = fileDataSource;
  }

  public static void injectAppPreferences(
      PdpPresenter instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Sets the main page tracker. The suggestion tracker is set by its own method below.
   */
  public static void injectTracker(PdpPresenter instance, PdpTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectSuggestionTracker(
      PdpPresenter instance, PdpSuggestionTracker suggestionTracker) {
    instance.suggestionTracker = suggestionTracker;
  }

  /**
   * Sets the source of product-detail data.
   */
  public static void injectPdpDataSource(PdpPresenter instance, PdpDataSource pdpDataSource) {
    instance.pdpDataSource = pdpDataSource;
  }

  public static void injectDeviceConfigProvider(
      PdpPresenter instance, DeviceConfigProvider deviceConfigProvider) {
    instance.deviceConfigProvider = deviceConfigProvider;
  }

  /**
   * The feature toggle service and the feature availability checker are set by separate methods,
   * so each field receives its own instance.
   */
  public static void injectFeatureToggleService(
      PdpPresenter instance, FeatureToggleService featureToggleService) {
    instance.featureToggleService = featureToggleService;
  }

  public static void injectFeatureAvailabilityChecker(PdpPresenter instance,
      FeatureAvailabilityChecker featureAvailabilityChecker) {
    instance.featureAvailabilityChecker = featureAvailabilityChecker;
  }

  /**
   * Sets the source of recently viewed articles. It is the last call the factory makes.
   */
  public static void injectRecentArticlesDataSource(PdpPresenter instance,
      RecentArticlesDataSource recentArticlesDataSource) {
    instance.recentArticlesDataSource = recentArticlesDataSource;
  }
}
