/*
 * Passes eight values to a MultipleSizeSelectionFragment through its arguments Bundle. The
 * constructor writes each value under a fixed string key, and build() attaches that Bundle to a
 * new fragment. The fragment later calls injectArguments() to copy every value back into its own
 * fields, so the key strings in both places must stay identical.
 */
package de.fenrorel.lounge.cart.multiplesizeselector;

import android.os.Bundle;

public final class MultipleSizeSelectionFragmentBuilder {
  private final Bundle mArguments;

  public MultipleSizeSelectionFragmentBuilder(String additionalSimpleSku,
      String additionalSizeName, String campaignIdentifier, String color, String configSku,
      String imageURL, String label, int quantity) {
    mArguments = new Bundle();
    mArguments.putString("additionalSimpleSku", additionalSimpleSku);
    mArguments.putString("additionalSizeName", additionalSizeName);
    mArguments.putString("campaignIdentifier", campaignIdentifier);
    mArguments.putString("color", color);
    mArguments.putString("configSku", configSku);
    mArguments.putString("imageURL", imageURL);
    mArguments.putString("label", label);
    mArguments.putInt("quantity", quantity);
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or if any of the eight keys is
   * absent. Fields are assigned as each check passes, so a failure can leave earlier fields
   * already set.
   */
  public static final void injectArguments(MultipleSizeSelectionFragment f) {
    Bundle args = f.getArguments();
    if (args == null) {
          throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("quantity")) {
      throw new IllegalStateException("required argument quantity is not set");
    }
    f.quantity = args.getInt("quantity");
    // Only the key's presence is checked, not its value: a null string passed to the constructor
    // is still stored under its key, passes this check and arrives in the field as null.
    if (!args.containsKey("color")) {
      throw new IllegalStateException("required argument color is not set");
    }
    f.color = args.getString("color");
    if (!args.containsKey("configSku")) {
      throw new IllegalStateException("required argument configSku is not set");
    }
    f.configSku = args.getString("configSku");
    if (!args.containsKey("imageURL")) {
      throw new IllegalStateException("required argument imageURL is not set");
    }
    f.imageURL = args.getString("imageURL");
    if (!args.containsKey("campaignIdentifier")) {
      throw new IllegalStateException("required argument campaignIdentifier is not set");
    }
    f.campaignIdentifier = args.getString("campaignIdentifier");
    if (!args.containsKey("additionalSizeName")) {
      throw new IllegalStateException("required argument additionalSizeName is not set");
    }
    f.additionalSizeName = args.getString("additionalSizeName");
    if (!args.containsKey("label")) {
      throw new IllegalStateException("required argument label is not set");
    }
    f.label = args.getString("label");
    if (!args.containsKey("additionalSimpleSku")) {
      throw new IllegalStateException("required argument additionalSimpleSku is not set");
    }
    f.additionalSimpleSku = args.getString("additionalSimpleSku");
  }

  /**
   * Each call creates a new fragment and attaches this builder's Bundle. The values reach the
   * fragment's fields only once injectArguments() is called on it.
   */
  public MultipleSizeSelectionFragment build() {
    MultipleSizeSelectionFragment fragment = new MultipleSizeSelectionFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
