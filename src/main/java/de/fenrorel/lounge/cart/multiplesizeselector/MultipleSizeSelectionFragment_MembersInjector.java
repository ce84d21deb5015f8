/*
 * Sets the presenter and notifier on a MultipleSizeSelectionFragment by direct field assignment,
 * so those fields must stay accessible from this package.
 */
package de.fenrorel.lounge.cart.multiplesizeselector;

import de.fenrorel.lounge.ui.common.Notifier;

public final class MultipleSizeSelectionFragment_MembersInjector {
  public static void injectPresenter(MultipleSizeSelectionFragment instance,
      MultipleSizeSelectionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNotifier(MultipleSizeSelectionFragment instance, Notifier notifier) {
    instance.notifier = notifier;
  }
}
