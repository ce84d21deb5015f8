/*
 * Static helpers that write the presenter and the KeyboardUtil straight into the fragment's
 * fields. They can only run on an already constructed fragment and return nothing.
 */
package de.fenrorel.lounge.registration.ui.confirmpwd;

import de.fenrorel.lounge.ui.util.KeyboardUtil;

public final class ConfirmPasswordFragment_MembersInjector {
  public static void injectPresenter(
      ConfirmPasswordFragment instance, ConfirmPasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectKeyboardUtil(ConfirmPasswordFragment instance, KeyboardUtil keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }
}
