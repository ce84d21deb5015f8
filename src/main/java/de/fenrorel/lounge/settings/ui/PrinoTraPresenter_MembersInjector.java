/*
 * Writes the four dependencies specific to PrinoTraPresenter (a country view converter,
 * preferences, a config manager and a session cleaner) straight into its fields.
 * PrinoTraPresenter_Factory.get() calls these four in this order after the shared presenter setup,
 * though no method depends on another.
 */
package de.fenrorel.lounge.settings.ui;

import de.fenrorel.lounge.core.SessionCleaner;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.converter.CountryViewConverter;
import de.fenrorel.lounge.ui.AppConfigManager;

/**
 * Plain field assignments for PrinoTraPresenter's own dependencies; the shared presenter
 * fields are set elsewhere. Nothing is null-checked.
 */
public final class PrinoTraPresenter_MembersInjector {
  public static void injectConverter(PrinoTraPresenter instance,
      CountryViewConverter converter) {
    instance.converter = converter;
  }

  /**
   * The parameter type is AppPreferences, while the field it fills is named appConfig.
   */
  public static void injectAppConfig(PrinoTraPresenter instance, AppPreferences appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAppConfigManager(PrinoTraPresenter instance,
      AppConfigManager appConfigManager) {
    instance.appConfigManager = appConfigManager;
  }

  public static void injectSessionCleaner(PrinoTraPresenter instance,
      SessionCleaner sessionCleaner) {
    instance.sessionCleaner = sessionCleaner;
  }
}
