/*
 * Packs a selected position and a list of image URLs into a Bundle for a new
 * FullScreenImageFragment, and later copies them from the fragment's arguments back into its
 * fields. The Bundle keys written in the constructor must match the ones read in injectArguments.
 */
package de.fenrorel.lounge.pdp.fullscreen;

import android.os.Bundle;

import java.util.ArrayList;

public final class FullScreenImageFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FullScreenImageFragmentBuilder(int currentSelectedPosition,
      ArrayList<String> imageUrls) {
    mArguments.putInt("currentSelectedPosition", currentSelectedPosition);
    mArguments.putStringArrayList("imageUrls", imageUrls);
  }

  public static FullScreenImageFragment newFullScreenImageFragment(int currentSelectedPosition,
      ArrayList<String> imageUrls) {
    return new FullScreenImageFragmentBuilder(currentSelectedPosition, imageUrls)
        .build();
  }

  public static final void injectArguments(FullScreenImageFragment fragment) {
    Bundle args = fragment.getArguments();
    // Throws when the arguments are absent or a key is missing. Only the key's presence is
    // checked, so a null URL list stored by the builder reaches the fragment as null.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("imageUrls")) {
      throw new IllegalStateException("required argument imageUrls is not set");
    }
    fragment.imageUrls = args.getStringArrayList("imageUrls");
    if (!args.containsKey("currentSelectedPosition")) {
      throw new IllegalStateException("required argument currentSelectedPosition is not set");
    }
    fragment.setCurrentSelectedPosition(args.getInt("currentSelectedPosition"));
  }

  public FullScreenImageFragment build() {
    FullScreenImageFragment fragment = new FullScreenImageFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
