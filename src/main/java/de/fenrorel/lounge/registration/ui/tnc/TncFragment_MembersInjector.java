/*
 * Static setters that write each dependency straight into TncFragment's package-visible fields.
 * They check nothing, so a null argument leaves that field null, and a repeated call overwrites
 * the earlier value.
 */
package de.fenrorel.lounge.registration.ui.tnc;

import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;

public final class TncFragment_MembersInjector {
  public static void injectPresenter(TncFragment instance, TncPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppRuntimeConfig(TncFragment instance,
      AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }

  public static void injectAppNavigator(TncFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectTracker(TncFragment instance, AuthenticationTracker tracker) {
    instance.tracker = tracker;
  }
}
