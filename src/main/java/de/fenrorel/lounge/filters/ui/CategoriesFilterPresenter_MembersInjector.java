/*
 * Sets the CategoriesFilterConverter on the presenter's converter field;
 * CategoriesFilterPresenter_Factory calls it after the base filter injections.
 */
package de.fenrorel.lounge.filters.ui;

import de.fenrorel.lounge.filters.data.converter.CategoriesFilterConverter;

public final class CategoriesFilterPresenter_MembersInjector {
  public static void injectConverter(CategoriesFilterPresenter instance,
      CategoriesFilterConverter converter) {
    instance.converter = converter;
  }
}
