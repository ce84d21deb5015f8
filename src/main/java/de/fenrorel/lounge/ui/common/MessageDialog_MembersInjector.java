/*
 * Assigns a dialog's resourceProvider field from outside the class, so the dialog can receive it
 * after construction.
 */
package de.fenrorel.lounge.ui.common;

import de.fenrorel.lounge.data.AndroidResourceProvider;

public final class MessageDialog_MembersInjector {
  public static void injectResourceProvider(
      MessageDialog instance, AndroidResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
