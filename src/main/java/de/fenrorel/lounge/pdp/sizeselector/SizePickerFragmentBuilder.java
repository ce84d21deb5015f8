/*
 * Stores the add-to-cart flag and the list of size options for a new SizePickerFragment in a
 * Bundle. injectArguments later copies them back into the fragment's fields and fails fast when
 * any expected key is absent.
 */
package de.fenrorel.lounge.pdp.sizeselector;

import android.os.Bundle;

import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel;

import java.util.ArrayList;

public final class SizePickerFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SizePickerFragmentBuilder(boolean shouldAddToCartAfter,
      ArrayList<PdpSimpleViewModel> simples) {
    mArguments.putBoolean("shouldAddToCartAfter", shouldAddToCartAfter);
    // simples is stored as a Parcelable list, so PdpSimpleViewModel must be Parcelable for this
    // call to compile.
    mArguments.putParcelableArrayList("simples", simples);
  }

  public static final void injectArguments(SizePickerFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Without this presence check, a missing flag would silently read as false through getBoolean.
    if (!args.containsKey("shouldAddToCartAfter")) {
      throw new IllegalStateException("required argument shouldAddToCartAfter is not set");
    }
    fragment.shouldAddToCartAfter = args.getBoolean("shouldAddToCartAfter");
    if (!args.containsKey("simples")) {
      throw new IllegalStateException("required argument simples is not set");
    }
    fragment.simples = args.getParcelableArrayList("simples");
  }

  public SizePickerFragment build() {
    SizePickerFragment fragment = new SizePickerFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
