/*
 * Builds ColorFilterFragment instances with their arguments and restores those arguments into the
 * fragment. The constructor stores campaign identifier, count and FilterViewModel in a Bundle
 * under fixed keys, build() attaches that Bundle, and injectArguments reads each key back.
 */
package de.fenrorel.lounge.filters.ui;

import android.os.Bundle;

import de.fenrorel.lounge.catalog.ui.FilterViewModel;

public final class ColorFilterFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ColorFilterFragmentBuilder(String campaignIdentifier, int count, FilterViewModel currentFilterViewModel) {
    this.mArguments.putString("campaignIdentifier", campaignIdentifier);
    this.mArguments.putInt("count", count);
    this.mArguments.putParcelable("currentFilterViewModel", currentFilterViewModel);
  }

  public static ColorFilterFragment newColorFilterFragment(String campaignIdentifier, int count,
      FilterViewModel currentFilterViewModel) {
    return new ColorFilterFragmentBuilder(campaignIdentifier,count,currentFilterViewModel).build();
  }

  public static final void injectArguments(ColorFilterFragment fragment) {
    Bundle args = fragment.getArguments();
    // No Bundle at all means the fragment was not built through this class; injection stops with
    // IllegalStateException.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Each key is checked before it is read, so a missing argument fails with its name instead of
    // silently yielding null or 0.
    if (!args.containsKey("campaignIdentifier")) {
      throw new IllegalStateException("required argument campaignIdentifier is not set");
    }
    fragment.campaignIdentifier = args.getString("campaignIdentifier");
    if (!args.containsKey("count")) {
      throw new IllegalStateException("required argument count is not set");
    }
    // count reaches the fragment through setCount, so any work in that setter happens during
    // argument injection.
    fragment.setCount(args.getInt("count"));
    if (!args.containsKey("currentFilterViewModel")) {
      throw new IllegalStateException("required argument currentFilterViewModel is not set");
    }
    fragment.currentFilterViewModel = args.getParcelable("currentFilterViewModel");
  }

  public ColorFilterFragment build() {
    ColorFilterFragment fragment = new ColorFilterFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
