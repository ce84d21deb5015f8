/*
 * Passes a campaign identifier and a FilterViewModel to a FilterOverviewFragment through its
 * argument Bundle and copies them back out in injectArguments. Unlike the category and color
 * builders, there is no count argument and the model is stored under the key "viewModel".
 */
package de.fenrorel.lounge.filters.ui;

import android.os.Bundle;

import de.fenrorel.lounge.catalog.ui.FilterViewModel;

public final class FilterOverviewFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FilterOverviewFragmentBuilder(String campaignIdentifier, FilterViewModel viewModel) {
    this.mArguments.putString("campaignIdentifier", campaignIdentifier);
    this.mArguments.putParcelable("viewModel", viewModel);
  }

  public static FilterOverviewFragment newFilterOverviewFragment(String campaignIdentifier,
      FilterViewModel viewModel) {
    return new FilterOverviewFragmentBuilder(campaignIdentifier,viewModel).build();
  }

  public static final void injectArguments(FilterOverviewFragment fragment) {
    Bundle args = fragment.getArguments();
    // Missing arguments throw IllegalStateException instead of leaving the fields null.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("campaignIdentifier")) {
      throw new IllegalStateException("required argument campaignIdentifier is not set");
    }
    fragment.campaignIdentifier = args.getString("campaignIdentifier");
    // Checked with containsKey, so an explicitly stored null view model passes and
    // fragment.viewModel ends up null.
    if (!args.containsKey("viewModel")) {
      throw new IllegalStateException("required argument viewModel is not set");
    }
    fragment.viewModel = args.getParcelable("viewModel");
  }

  public FilterOverviewFragment build() {
    FilterOverviewFragment fragment = new FilterOverviewFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
