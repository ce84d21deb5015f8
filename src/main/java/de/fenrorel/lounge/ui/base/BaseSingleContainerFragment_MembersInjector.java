/*
 * Stores the given Android Context in the context field of a BaseSingleContainerFragment,
 * unchecked.
 */
package de.fenrorel.lounge.ui.base;

import android.content.Context;

public final class BaseSingleContainerFragment_MembersInjector {
  public static void injectContext(BaseSingleContainerFragment instance, Context context) {
    instance.context = context;
  }
}
