/*
 * Sets the AndroidResourceProvider field of a SizePickerFragment to the given instance, replacing
 * any earlier value.
 */
package de.fenrorel.lounge.pdp.sizeselector;

import de.fenrorel.lounge.data.AndroidResourceProvider;

public final class SizePickerFragment_MembersInjector {
  public static void injectResourceProvider(
      SizePickerFragment instance, AndroidResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
