/*
 * Moves a size filter fragment's three start values through its Bundle arguments. The builder or
 * newSizeFilterFragment writes campaignIdentifier, count and currentFilterViewModel under fixed
 * keys. build() attaches that Bundle to a new SizeFilterFragment, and injectArguments later reads
 * each value back onto the fragment. A key renamed on one side only makes injectArguments throw
 * IllegalStateException.
 */
package de.fenrorel.lounge.filters.ui;

import android.os.Bundle;

import de.fenrorel.lounge.catalog.ui.FilterViewModel;

@SuppressWarnings("all")
public final class SizeFilterFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SizeFilterFragmentBuilder(String campaignIdentifier, int count,
      FilterViewModel currentFilterViewModel) {
    mArguments.putString("campaignIdentifier", campaignIdentifier);
    mArguments.putInt("count", count);
    mArguments.putParcelable("currentFilterViewModel", currentFilterViewModel);
  }

  public static SizeFilterFragment newSizeFilterFragment(String campaignIdentifier, int count,
      FilterViewModel currentFilterViewModel) {
    return new SizeFilterFragmentBuilder(campaignIdentifier, count, currentFilterViewModel).build();
  }

  /**
   * Missing arguments or a missing key throw before any later value is read, but presence is all
   * that is tested. For example, a Bundle built with campaignIdentifier null and count 5 yields a
   * fragment whose campaignIdentifier is null and whose count is 5.
   */
  @SuppressWarnings("all")
  public static final void injectArguments(SizeFilterFragment fragment) {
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
    // The count is applied through setCount instead of a direct field write, so any work in that
    // setter runs during injection.
    fragment.setCount(args.getInt("count"));

    if (!args.containsKey("currentFilterViewModel")) {
      throw new IllegalStateException("required argument currentFilterViewModel is not set");
    }
    fragment.currentFilterViewModel = (FilterViewModel) args.getParcelable("currentFilterViewModel");
  }

  public SizeFilterFragment build() {
    SizeFilterFragment fragment = new SizeFilterFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
