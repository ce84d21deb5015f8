/*
 * Static setters that assign each dependency of a WidgetProvider directly to its field, one method
 * per field. DaggerWidgetComponent calls all seven in a fixed order when it injects a provider.
 * None checks for null or for a value already present, so a second injection overwrites every
 * field.
 */
package de.fenrorel.lounge.widget;

import de.fenrorel.lounge.data.room.LoungeDatabase;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.solnomex.CampaignsDataSource;
import de.fenrorel.lounge.ui.ViewInitializer;

public final class WidgetProvider_MembersInjector {
  public static void injectCampaignsDataSource(WidgetProvider instance,
      CampaignsDataSource campaignsDataSource) {
    instance.campaignsDataSource = campaignsDataSource;
  }

  public static void injectViewInitializer(WidgetProvider instance,
      ViewInitializer viewInitializer) {
    instance.viewInitializer = viewInitializer;
  }

  public static void injectAppRuntimeConfig(WidgetProvider instance,
      AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }

  public static void injectDatabase(WidgetProvider instance, LoungeDatabase database) {
    instance.database = database;
  }

  public static void injectLinkService(WidgetProvider instance, LinkService linkService) {
    instance.linkService = linkService;
  }

  /**
   * The component builds a new WidgetStorage and WidgetTracker for each injection, so every
   * provider instance receives its own.
   */
  public static void injectWidgetStorage(WidgetProvider instance, WidgetStorage widgetStorage) {
    instance.widgetStorage = widgetStorage;
  }

  public static void injectTracker(WidgetProvider instance, WidgetTracker tracker) {
    instance.tracker = tracker;
  }
}
