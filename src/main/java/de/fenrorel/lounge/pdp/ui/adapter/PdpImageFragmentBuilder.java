package de.fenrorel.lounge.pdp.ui.adapter;

import android.os.Bundle;

import app.pdp.experiments.PdpImage;

public final class PdpImageFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PdpImageFragmentBuilder(String imagePath) {
    mArguments.putParcelable("imageArgument", new PdpImage(imagePath, null, null, null, null));
  }

  /**
   * Fills imageArgument from the fragment's arguments. Throws if no arguments bundle was set or
   * the key is absent.
   */
  public static final void injectArguments(PdpImageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
      );
    }
    if (!args.containsKey("imageArgument")) {
      throw new IllegalStateException("required argument imageArgument is not set");
    }
    fragment.setImageArgument(args.getParcelable("imageArgument"));
  }

  /**
   * Returns a fragment whose arguments carry the image, ready for injectArguments.
   */
  public PdpImageFragment build() {
    PdpImageFragment fragment = new PdpImageFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
