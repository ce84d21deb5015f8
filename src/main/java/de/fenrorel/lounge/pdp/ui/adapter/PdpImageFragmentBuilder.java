package de.fenrorel.lounge.pdp.ui.adapter;

import android.os.Bundle;

public final class PdpImageFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PdpImageFragmentBuilder(String imagePath) {
    mArguments.putString("imagePath", imagePath);
  }

  /**
   * Fills imagePath from the fragment's arguments. Throws if no arguments bundle was set or the
   * key is absent; a present key that holds null still passes.
   */
  public static final void injectArguments(PdpImageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
      );
    }
    if (!args.containsKey("imagePath")) {
      throw new IllegalStateException("required argument imagePath is not set");
    }
    fragment.imagePath = args.getString("imagePath");
  }

  /**
   * Returns a fragment whose arguments carry imagePath, ready for injectArguments.
   */
  public PdpImageFragment build() {
    PdpImageFragment fragment = new PdpImageFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
