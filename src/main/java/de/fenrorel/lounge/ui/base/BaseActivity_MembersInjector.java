/*
 * Sets the dependencies of a BaseActivity by writing each argument directly into the field of the
 * same role; every method is static, takes the activity first and returns nothing. Two values
 * arrive as Dagger Lazy wrappers instead of objects, so the app start tracker and reattribution
 * tracker are created only when the activity first calls get() on them, and later get() calls
 * return that same instance.
 */
package de.fenrorel.lounge.ui.base;

import dagger.Lazy;

import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.links.LinkTracker;
import de.fenrorel.lounge.tracking.AppStartTracker;
import de.fenrorel.lounge.tracking.ReattributionTracker;
import de.fenrorel.lounge.tracking.TrackingStorage;
import de.fenrorel.lounge.tracking.accengage.Accengage;
import de.fenrorel.lounge.tracking.tool.BranchIo;
import de.fenrorel.lounge.ui.common.Notifier;
import de.fenrorel.lounge.ui.util.LocaleProvider;
import de.fenrorel.lounge.voucher.VoucherNavigator;

public final class BaseActivity_MembersInjector {
  public static void injectTrackingStorage(BaseActivity instance, TrackingStorage trackingStorage) {
    instance.trackingStorage = trackingStorage;
  }

  /**
   * The activity must call appStartTracker.get() to reach the tracker; storing the Lazy keeps its
   * construction out of injection.
   */
  public static void injectAppStartTracker(BaseActivity instance,
      Lazy<AppStartTracker> appStartTracker) {
    instance.appStartTracker = appStartTracker;
  }

  public static void injectReattributionTracker(BaseActivity instance,
      Lazy<ReattributionTracker> reattributionTracker) {
    instance.reattributionTracker = reattributionTracker;
  }

  public static void injectAccengage(BaseActivity instance, Accengage accengage) {
    instance.accengage = accengage;
  }

  public static void injectVoucherNavigator(BaseActivity instance,
      VoucherNavigator voucherNavigator) {
    instance.voucherNavigator = voucherNavigator;
  }

  public static void injectNotifier(BaseActivity instance, Notifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectLocaleProvider(BaseActivity instance,
      LocaleProvider localeProvider) {
    instance.localeProvider = localeProvider;
  }

  public static void injectLinkTracker(BaseActivity instance, LinkTracker linkTracker) {
    instance.linkTracker = linkTracker;
  }

  public static void injectFeatureToggleService(BaseActivity instance,
      FeatureToggleService featureToggleService) {
    instance.featureToggleService = featureToggleService;
  }

  public static void injectDeviceConfigProvider(BaseActivity instance,
      DeviceConfigProvider deviceConfigProvider) {
    instance.deviceConfigProvider = deviceConfigProvider;
  }

  /**
   * As with the other setters there is no null check: a null argument is stored as is and fails
   * only when the activity uses the field.
   */
  public static void injectBranchIo(BaseActivity instance, BranchIo branchIo) {
    instance.branchIo = branchIo;
  }
}
