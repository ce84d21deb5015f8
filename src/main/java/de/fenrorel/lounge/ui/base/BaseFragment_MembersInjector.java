/*
 * Sets the notifier field of a BaseFragment, including subclasses such as UserAccountFragment.
 */
package de.fenrorel.lounge.ui.base;

import de.fenrorel.lounge.ui.common.Notifier;

public final class BaseFragment_MembersInjector {
  public static void injectNotifier(BaseFragment instance, Notifier notifier) {
    instance.notifier = notifier;
  }
}
