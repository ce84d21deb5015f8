/*
 * Stores a CategoryTabFragment's page index and tab tag in an arguments Bundle and later reads
 * them back. The constructor or newCategoryTabFragment puts both values in before the fragment
 * exists. injectArguments then copies them into the fragment's fields and throws
 * IllegalStateException if the bundle or either key is missing.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns;

import android.os.Bundle;

public final class CategoryTabFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CategoryTabFragmentBuilder(int pageIndex, String tabTag) {
    mArguments.putInt("pageIndex", pageIndex);
    mArguments.putString("tabTag", tabTag);
  }

  public static CategoryTabFragment newCategoryTabFragment(int pageIndex, String tabTag) {
    return new CategoryTabFragmentBuilder(pageIndex, tabTag).build();
  }

  public static final void injectArguments(CategoryTabFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("tabTag")) {
      throw new IllegalStateException("required argument tabTag is not set");
    }
    // tabTag is checked and assigned before pageIndex is checked, so a bundle that lacks only
    // pageIndex still sets tabTag before the exception is thrown.
    fragment.tabTag = args.getString("tabTag");
    if (!args.containsKey("pageIndex")) {
      throw new IllegalStateException("required argument pageIndex is not set");
    }
    fragment.pageIndex = args.getInt("pageIndex");
  }

  /**
   * Every call passes this builder's single mArguments Bundle, so fragments built by one builder
   * share the same Bundle object.
   */
  public CategoryTabFragment build() {
    CategoryTabFragment fragment = new CategoryTabFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
