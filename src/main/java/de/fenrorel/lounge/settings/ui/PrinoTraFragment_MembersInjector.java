/*
 * Hands a PrinoTraFragment its presenter by direct field assignment, without checks.
 */
package de.fenrorel.lounge.settings.ui;

public final class PrinoTraFragment_MembersInjector {
  public static void injectPresenter(PrinoTraFragment instance,
      PrinoTraPresenter presenter) {
    instance.presenter = presenter;
  }
}
