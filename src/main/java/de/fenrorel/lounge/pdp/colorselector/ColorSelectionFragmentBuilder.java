/*
 * Carries a required list of PdpViewModel colors into a ColorSelectionFragment's arguments and
 * back out; injectArguments throws IllegalStateException rather than leaving the list unset.
 */
package de.fenrorel.lounge.pdp.colorselector;

import android.os.Bundle;

import de.fenrorel.lounge.pdp.ui.model.PdpViewModel;

import java.util.ArrayList;

public final class ColorSelectionFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ColorSelectionFragmentBuilder(ArrayList<PdpViewModel> colors) {
    mArguments.putParcelableArrayList("colors", colors);
  }

  public static final void injectArguments(ColorSelectionFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Only the key is checked, so a null list passed to the constructor is stored and then
    // assigned to colors as null.
    if (!args.containsKey("colors")) {
      throw new IllegalStateException("required argument colors is not set");
    }
    fragment.colors = args.getParcelableArrayList("colors");
  }

  public ColorSelectionFragment build() {
    ColorSelectionFragment fragment = new ColorSelectionFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
