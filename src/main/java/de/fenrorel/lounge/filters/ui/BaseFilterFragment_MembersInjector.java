/*
 * Field injection helpers for BaseFilterFragment: each static method assigns one dependency
 * directly to the instance's field.
 */
package de.fenrorel.lounge.filters.ui;

import de.fenrorel.lounge.catalog.tracking.CatalogTracker;
import de.fenrorel.lounge.ui.common.Notifier;

public final class BaseFilterFragment_MembersInjector {
  public static void injectTracker(BaseFilterFragment instance, CatalogTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectNotifier(BaseFilterFragment instance, Notifier notifier) {
    instance.notifier = notifier;
  }
}
