/*
 * Static helpers that each assign one dependency straight into a field of a CatalogFragment,
 * twelve in all. None checks for null or relies on another, so they can run in any order. The
 * assigned fields must not be private for these writes to compile.
 */
package de.fenrorel.lounge.catalog.ui;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.catalog.tracking.CatalogTracker;
import de.fenrorel.lounge.catalog.util.CatalogDeepLinkParser;
import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.ui.ExternalTasksNavigator;
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.pdp.ui.PdpNavigator;
import de.fenrorel.lounge.ui.common.Notifier;
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil;

public final class CatalogFragment_MembersInjector {
  /**
   * Until this runs, the fragment's presenter field stays at whatever value it held before, since
   * nothing else in this class sets it.
   */
  public static void injectPresenter(CatalogFragment instance, CatalogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCatalogDeepLinkParser(CatalogFragment instance,
      CatalogDeepLinkParser catalogDeepLinkParser) {
    instance.catalogDeepLinkParser = catalogDeepLinkParser;
  }

  public static void injectPriceTextFormatter(CatalogFragment instance,
      PriceTextFormatter priceTextFormatter) {
    instance.priceTextFormatter = priceTextFormatter;
  }

  public static void injectTracker(CatalogFragment instance, CatalogTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPdpNavigator(CatalogFragment instance, PdpNavigator pdpNavigator) {
    instance.pdpNavigator = pdpNavigator;
  }

  public static void injectNotifier(CatalogFragment instance, Notifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectHiddenCampaignUtil(CatalogFragment instance,
      HiddenCampaignUtil hiddenCampaignUtil) {
    instance.hiddenCampaignUtil = hiddenCampaignUtil;
  }

  public static void injectDeviceConfigProvider(CatalogFragment instance,
      DeviceConfigProvider deviceConfigProvider) {
    instance.deviceConfigProvider = deviceConfigProvider;
  }

  /**
   * This assigns the same LinkService type that CatalogActivity_MembersInjector assigns on the
   * activity.
   */
  public static void injectLinkService(CatalogFragment instance, LinkService linkService) {
    instance.linkService = linkService;
  }

  public static void injectAppInfoProvider(CatalogFragment instance,
      AppInfoProvider appInfoProvider) {
    instance.appInfoProvider = appInfoProvider;
  }

  public static void injectExternalTasksNavigator(CatalogFragment instance,
      ExternalTasksNavigator externalTasksNavigator) {
    instance.externalTasksNavigator = externalTasksNavigator;
  }

  public static void injectFeatureToggleService(CatalogFragment instance,
      FeatureToggleService featureToggleService) {
    // The feature toggle service is the same type that the MyFilterApi factory passes to its
    // module method.
    instance.featureToggleService = featureToggleService;
  }
}
