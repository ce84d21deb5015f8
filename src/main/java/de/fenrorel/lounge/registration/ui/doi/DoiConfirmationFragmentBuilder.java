/*
 * Packs the confirmation hash into a Bundle under the key "confirmationHash", attaches it as the
 * arguments of a new DoiConfirmationFragment, and later copies it back into the fragment's field.
 */
package de.fenrorel.lounge.registration.ui.doi;

import android.os.Bundle;

public final class DoiConfirmationFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public DoiConfirmationFragmentBuilder(String confirmationHash) {
    mArguments.putString("confirmationHash", confirmationHash);
  }

  public static DoiConfirmationFragment newDoiConfirmationFragment(String confirmationHash) {
    return new DoiConfirmationFragmentBuilder(confirmationHash).build();
  }

  /**
   * Fails with IllegalStateException on absent arguments or an absent key.
   */
  public static final void injectArguments(DoiConfirmationFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
        throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
  	if (!args.containsKey("confirmationHash")) {
    	throw new IllegalStateException("required argument confirmationHash is not set");
    }
    // A null hash given to the constructor is still stored under the key, so containsKey passes
    // and the field ends up null.
    fragment.confirmationHash = args.getString("confirmationHash");
  }

  public DoiConfirmationFragment build() {
    DoiConfirmationFragment fragment = new DoiConfirmationFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
