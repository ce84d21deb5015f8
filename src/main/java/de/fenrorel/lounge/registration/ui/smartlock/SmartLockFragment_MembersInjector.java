/*
 * Static setters that copy each dependency into the matching package-visible field of a
 * SmartLockFragment. They keep no state and check nothing, so a null argument leaves that field
 * null, and calling a setter again replaces the earlier value. Each one writes the field directly,
 * so it works only from the fragment's own package.
 */
package de.fenrorel.lounge.registration.ui.smartlock;

import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.registration.AccountDataSource;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.ui.RxUtilProvider;

public final class SmartLockFragment_MembersInjector {
  public static void injectManager(SmartLockFragment instance, SmartLockManager manager) {
    instance.manager = manager;
  }

  public static void injectFeatureToggleService(SmartLockFragment instance, FeatureToggleService featureToggleService) {
    instance.featureToggleService = featureToggleService;
  }

  public static void injectAccountDataSource(SmartLockFragment instance, AccountDataSource accountDataSource) {
    instance.accountDataSource = accountDataSource;
  }

  public static void injectWatchdog(SmartLockFragment instance, Watchdog watchdog) {
    instance.watchdog = watchdog;
  }

  public static void injectRxUtil(SmartLockFragment instance, RxUtilProvider rxUtil) {
    instance.rxUtil = rxUtil;
  }
}
