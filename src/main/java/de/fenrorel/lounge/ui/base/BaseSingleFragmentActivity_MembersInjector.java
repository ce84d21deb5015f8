/*
 * Writes the given Android Context into the context field of a BaseSingleFragmentActivity, with no
 * null check.
 */
package de.fenrorel.lounge.ui.base;

import android.content.Context;

public final class BaseSingleFragmentActivity_MembersInjector {
  public static void injectContext(BaseSingleFragmentActivity instance, Context context) {
    instance.context = context;
  }
}
