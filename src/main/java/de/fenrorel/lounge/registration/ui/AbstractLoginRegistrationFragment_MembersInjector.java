/*
 * Static setters for five dependency fields of AbstractLoginRegistrationFragment: KeyboardUtil,
 * Notifier, SmartLockManager, DeepLinkNavigator and the credentials converter. Each one writes a
 * single field directly and keeps no state of its own.
 */
package de.fenrorel.lounge.registration.ui;

import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.registration.ui.smartlock.SmartLockManager;
import de.fenrorel.lounge.ui.common.Notifier;
import de.fenrorel.lounge.ui.util.KeyboardUtil;

public final class AbstractLoginRegistrationFragment_MembersInjector {
  public static void injectKeyboardUtil(
      AbstractLoginRegistrationFragment instance, KeyboardUtil keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }

  public static void injectNotifier(
      AbstractLoginRegistrationFragment instance, Notifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectSmartLockManager(
      AbstractLoginRegistrationFragment instance, SmartLockManager smartLockManager) {
    instance.smartLockManager = smartLockManager;
  }

  public static void injectDeepLinkNavigator(
      AbstractLoginRegistrationFragment instance, DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }

  public static void injectCredentialsToAuthNetworkConverter(
      AbstractLoginRegistrationFragment instance,
      AuthCredentialsToAuthNetworkConverter credentialsToAuthNetworkConverter) {
    // The field is named differently from the presenter's authNetworkConverter, though both hold
    // the same converter type.
    instance.credentialsToAuthNetworkConverter = credentialsToAuthNetworkConverter;
  }
}
