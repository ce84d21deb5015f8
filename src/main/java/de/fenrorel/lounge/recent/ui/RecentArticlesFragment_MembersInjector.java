/*
 * Static setters that each assign one dependency to a package-visible field of a
 * RecentArticlesFragment instance. None of them checks its argument, so a null is stored as is.
 * Each method touches only its own field, so they can run in any order. The fragment sees a field
 * as null until its setter has run.
 */
package de.fenrorel.lounge.recent.ui;

import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;
import de.fenrorel.lounge.pdp.ui.PdpNavigator;
import de.fenrorel.lounge.recent.RecentArticlesPreferences;
import de.fenrorel.lounge.recent.RecentArticlesTracker;
import de.fenrorel.lounge.ui.common.Notifier;

public final class RecentArticlesFragment_MembersInjector {
  public static void injectPriceTextFormatter(
      RecentArticlesFragment instance, PriceTextFormatter priceTextFormatter) {
    // A plain assignment, so calling a setter twice keeps only the last argument.
    instance.priceTextFormatter = priceTextFormatter;
  }

  public static void injectPresenter(
      RecentArticlesFragment instance, RecentArticlesPresenter presenter) {
    // Stores the given reference directly and creates nothing, so the fragment holds exactly the
    // presenter object passed in.
    instance.presenter = presenter;
  }

  public static void injectPreferences(
      RecentArticlesFragment instance, RecentArticlesPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectNotifier(RecentArticlesFragment instance, Notifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectAppNavigator(RecentArticlesFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectPdpNavigator(RecentArticlesFragment instance, PdpNavigator pdpNavigator) {
    instance.pdpNavigator = pdpNavigator;
  }

  public static void injectDeviceConfigProvider(
      RecentArticlesFragment instance, DeviceConfigProvider deviceConfigProvider) {
    instance.deviceConfigProvider = deviceConfigProvider;
  }

  public static void injectResourceProvider(
      RecentArticlesFragment instance, AndroidResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectTracker(RecentArticlesFragment instance, RecentArticlesTracker tracker) {
    instance.tracker = tracker;
  }
}
