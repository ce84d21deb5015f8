/*
 * Puts a campaign identifier, an item count and the current FilterViewModel into a Bundle,
 * attaches it to a new CategoriesFilterFragment in build(), and later copies the values back into
 * the fragment with injectArguments. Keys are the same strings on both sides, so renaming one
 * requires renaming the other.
 */
package de.fenrorel.lounge.filters.ui;

import android.os.Bundle;

import de.fenrorel.lounge.catalog.ui.FilterViewModel;

public final class CategoriesFilterFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CategoriesFilterFragmentBuilder(String campaignIdentifier, int count, FilterViewModel currentFilterViewModel) {
    this.mArguments.putString("campaignIdentifier", campaignIdentifier);
    this.mArguments.putInt("count", count);
    this.mArguments.putParcelable("currentFilterViewModel", currentFilterViewModel);
  }

  public static CategoriesFilterFragment newCategoriesFilterFragment(String campaignIdentifier,
      int count, FilterViewModel currentFilterViewModel) {
    return new CategoriesFilterFragmentBuilder(campaignIdentifier,count,currentFilterViewModel).build();
  }

  public static final void injectArguments(CategoriesFilterFragment fragment) {
    Bundle args = fragment.getArguments();
    // Every argument is required: a missing Bundle or key throws IllegalStateException, so a
    // fragment created without setArguments fails here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Presence is checked with containsKey, not by testing for null, so a null campaignIdentifier
    // that was put explicitly passes the check.
    if (!args.containsKey("campaignIdentifier")) {
      throw new IllegalStateException("required argument campaignIdentifier is not set");
    }
    fragment.campaignIdentifier = args.getString("campaignIdentifier");
    if (!args.containsKey("count")) {
      throw new IllegalStateException("required argument count is not set");
    }
    // count is handed to setCount instead of being written to a field, so whatever that setter
    // does runs during injection.
    fragment.setCount(args.getInt("count"));
    if (!args.containsKey("currentFilterViewModel")) {
      throw new IllegalStateException("required argument currentFilterViewModel is not set");
    }
    // The FilterViewModel comes back through the Parcelable machinery, as a separate object when
    // the Bundle has been parcelled, for example after the fragment is recreated.
    fragment.currentFilterViewModel = args.getParcelable("currentFilterViewModel");
  }

  public CategoriesFilterFragment build() {
    CategoriesFilterFragment fragment = new CategoriesFilterFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
