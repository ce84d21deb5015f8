/*
 * Passes a FilterViewModel into a MyFilterFragment through its arguments Bundle: the builder
 * stores it under "filterModel", build() attaches the Bundle, and injectArguments later reads it
 * back into the fragment's field.
 */
package de.fenrorel.lounge.myfilter.ui;

import android.os.Bundle;

import de.fenrorel.lounge.catalog.ui.FilterViewModel;

public final class MyFilterFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public MyFilterFragmentBuilder(FilterViewModel filterModel) {
    this.mArguments.putParcelable("filterModel", filterModel);
  }

  /**
   * Needs a fragment whose arguments were set by build(); if the arguments are missing, or lack
   * the "filterModel" key, it throws IllegalStateException instead of continuing.
   */
  public static final void injectArguments(MyFilterFragment fragment) {
    Bundle args = fragment.getArguments();
    if(args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if(!args.containsKey("filterModel")) {
        throw new IllegalStateException("required argument filterModel is not set");
      } else {
        fragment.filterModel = (FilterViewModel)args.getParcelable("filterModel");
      }
    }
  }

  public MyFilterFragment build() {
    MyFilterFragment fragment = new MyFilterFragment();
    fragment.setArguments(this.mArguments);
    return fragment;
  }
}
