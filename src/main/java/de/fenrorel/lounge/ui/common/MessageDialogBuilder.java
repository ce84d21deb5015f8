/*
 * Carries a message dialog's texts into the fragment through its arguments Bundle. The builder
 * writes a description string, plus string-resource ids for the title and the optional buttons,
 * under fixed keys. build attaches that Bundle to a new MessageDialog, and injectArguments later
 * reads the same keys back onto the dialog, so the key strings must match in both places.
 */
package de.fenrorel.lounge.ui.common;

import android.os.Bundle;
import android.support.annotation.StringRes;

public final class MessageDialogBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * @param description Required field
   * @param title Required field
   */
  public MessageDialogBuilder(String description, @StringRes int title) {
    mArguments.putString("description", description);
    mArguments.putInt("title", title);
  }

  public MessageDialogBuilder negativeButtonTitle(@StringRes int negativeButtonTitle) {
    mArguments.putInt("negativeButtonTitle", negativeButtonTitle);
    return this;
  }

  public MessageDialogBuilder neutralButtonTitle(@StringRes int neutralButtonTitle) {
    mArguments.putInt("neutralButtonTitle", neutralButtonTitle);
    return this;
  }

  public MessageDialogBuilder positiveButtonTitle(@StringRes int positiveButtonTitle) {
    mArguments.putInt("positiveButtonTitle", positiveButtonTitle);
    return this;
  }

  /**
   * Throws IllegalStateException when there is no Bundle or when description or title is absent.
   * Each of the three button titles is applied only if its key exists. The positive title is set
   * before the required checks, so a call that fails may already have changed the dialog.
   */
  public static final void injectArguments(MessageDialog target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("positiveButtonTitle")) {
      target.setPositiveButtonTitle(args.getInt("positiveButtonTitle"));
    }
    if (!args.containsKey("description")) {
      throw new IllegalStateException("required argument description is not set");
    }
    target.description = args.getString("description");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    target.setTitle(args.getInt("title"));
    if (args != null && args.containsKey("negativeButtonTitle")) {
      target.setNegativeButtonTitle(args.getInt("negativeButtonTitle"));
    }
    if (args != null && args.containsKey("neutralButtonTitle")) {
      target.setNeutralButtonTitle(args.getInt("neutralButtonTitle"));
    }
  }

  public MessageDialog build() {
    MessageDialog fragment = new MessageDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
