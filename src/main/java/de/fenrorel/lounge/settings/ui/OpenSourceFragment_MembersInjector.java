/*
 * Sets the single resource provider field of an OpenSourceFragment, and stores a null argument as
 * it is.
 */
package de.fenrorel.lounge.settings.ui;

import de.fenrorel.lounge.data.AndroidResourceProvider;

public final class OpenSourceFragment_MembersInjector {
  public static void injectResourceProvider(OpenSourceFragment instance,
      AndroidResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
