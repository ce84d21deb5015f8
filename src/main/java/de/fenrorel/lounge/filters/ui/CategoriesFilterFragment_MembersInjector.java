/*
 * Assigns the CategoriesFilterPresenter directly to the fragment's presenter field.
 */
package de.fenrorel.lounge.filters.ui;

public final class CategoriesFilterFragment_MembersInjector {
  public static void injectPresenter(CategoriesFilterFragment instance,
      CategoriesFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
