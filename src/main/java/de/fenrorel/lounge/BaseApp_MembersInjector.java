/*
 * Static helpers that assign already built dependencies to four fields of a BaseApp instance. Each
 * helper writes one field directly and performs no null check, so those fields must stay visible
 * to this package.
 */
package de.fenrorel.lounge;

import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.ui.AppLifecycleListener;
import de.fenrorel.lounge.ui.common.PicassoImageHandler;

public final class BaseApp_MembersInjector {
  public static void injectLifecycleCallbacks(BaseApp instance,
      LoungeActivityLifecycleCallbacks lifecycleCallbacks) {
    instance.lifecycleCallbacks = lifecycleCallbacks;
  }

  public static void injectAppLifecycleListener(BaseApp instance,
      AppLifecycleListener appLifecycleListener) {
    instance.appLifecycleListener = appLifecycleListener;
  }

  public static void injectWatchdog(BaseApp instance, Watchdog watchdog) {
    instance.watchdog = watchdog;
  }

  public static void injectImageHandler(BaseApp instance, PicassoImageHandler imageHandler) {
    instance.imageHandler = imageHandler;
  }
}
