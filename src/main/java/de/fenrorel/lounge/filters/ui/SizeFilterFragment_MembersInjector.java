/*
 * Assigns the given SizeFilterPresenter, null included, to a SizeFilterFragment's presenter field.
 */
package de.fenrorel.lounge.filters.ui;

@SuppressWarnings("all")
public final class SizeFilterFragment_MembersInjector {
  public static void injectPresenter(SizeFilterFragment instance, SizeFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
