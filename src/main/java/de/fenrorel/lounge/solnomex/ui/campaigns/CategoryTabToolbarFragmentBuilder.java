/*
 * Carries a CategoryTabMetaDataViewModel into a CategoryTabToolbarFragment through its arguments
 * Bundle, stored as a Parcelable under one key. The builder fills the bundle before the fragment
 * exists. injectArguments later reads the value back into the fragment's field and throws
 * IllegalStateException when the bundle or the key is missing.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns;

import android.os.Bundle;

import de.fenrorel.lounge.solnomex.ui.model.CategoryTabMetaDataViewModel;

public final class CategoryTabToolbarFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CategoryTabToolbarFragmentBuilder(CategoryTabMetaDataViewModel categoryTabViewModel) {
    mArguments.putParcelable("categoryTabViewModel", categoryTabViewModel);
  }

  public static CategoryTabToolbarFragment newCategoryTabToolbarFragment(
      CategoryTabMetaDataViewModel categoryTabViewModel) {
    return new CategoryTabToolbarFragmentBuilder(categoryTabViewModel).build();
  }

  public static final void injectArguments(CategoryTabToolbarFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("categoryTabViewModel")) {
      throw new IllegalStateException("required argument categoryTabViewModel is not set");
    }
    // containsKey is also true when null was stored under the key, so the field can still be null
    // after this line. The cast expects the key to hold a CategoryTabMetaDataViewModel.
    fragment.categoryTabViewModel = (CategoryTabMetaDataViewModel) args.getParcelable("categoryTabViewModel");
  }

  /**
   * Each build gives the new fragment this builder's one shared Bundle.
   */
  public CategoryTabToolbarFragment build() {
    CategoryTabToolbarFragment fragment = new CategoryTabToolbarFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
