/*
 * Assigns the ColorFilterPresenter directly to the fragment's presenter field.
 */
package de.fenrorel.lounge.filters.ui;

public final class ColorFilterFragment_MembersInjector {
  public static void injectPresenter(ColorFilterFragment instance, ColorFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
