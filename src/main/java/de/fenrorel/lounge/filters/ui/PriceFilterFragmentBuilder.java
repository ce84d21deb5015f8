/*
 * Carries a price filter fragment's three start values through its Bundle arguments. The
 * constructor or newPriceFilterFragment stores campaignIdentifier, count and
 * currentFilterViewModel under fixed keys. build() attaches that Bundle to a new fragment, and
 * injectArguments later copies each value back onto the fragment. The keys in both halves must
 * stay identical, or injectArguments throws IllegalStateException.
 */
package de.fenrorel.lounge.filters.ui;

import android.os.Bundle;

import de.fenrorel.lounge.catalog.ui.FilterViewModel;

@SuppressWarnings("all")
public final class PriceFilterFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PriceFilterFragmentBuilder(String campaignIdentifier, int count,
      FilterViewModel currentFilterViewModel) {
    mArguments.putString("campaignIdentifier", campaignIdentifier);
    mArguments.putInt("count", count);
    mArguments.putParcelable("currentFilterViewModel", currentFilterViewModel);
  }

  public static PriceFilterFragment newPriceFilterFragment(String campaignIdentifier, int count,
      FilterViewModel currentFilterViewModel) {
    return new PriceFilterFragmentBuilder(campaignIdentifier, count, currentFilterViewModel).build();
  }

  /**
   * Each key is checked before it is read, and a key stored with a null value still counts as
   * present. So newPriceFilterFragment(null, 0, null) passes these checks and leaves
   * campaignIdentifier and currentFilterViewModel null, with count 0.
   */
  @SuppressWarnings("all")
  public static final void injectArguments(PriceFilterFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("campaignIdentifier")) {
      throw new IllegalStateException("required argument campaignIdentifier is not set");
    }
    fragment.campaignIdentifier = args.getString("campaignIdentifier");

    if (!args.containsKey("count")) {
      throw new IllegalStateException("required argument count is not set");
    }
    // Count goes through the setter, not the field, so whatever logic setCount holds runs here.
    fragment.setCount(args.getInt("count"));

    if (!args.containsKey("currentFilterViewModel")) {
      throw new IllegalStateException("required argument currentFilterViewModel is not set");
    }
    fragment.currentFilterViewModel = (FilterViewModel) args.getParcelable("currentFilterViewModel");
  }

  public PriceFilterFragment build() {
    PriceFilterFragment fragment = new PriceFilterFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
