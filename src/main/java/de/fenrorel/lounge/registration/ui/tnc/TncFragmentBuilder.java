/*
 * Packs the terms-screen arguments into a Bundle and reads them back. The constructor takes the
 * one required value, email and password are optional chained setters, and build() attaches the
 * Bundle to a new TncFragment. injectArguments, called from the fragment's onCreate, copies the
 * values into its fields.
 */
package de.fenrorel.lounge.registration.ui.tnc;

import android.os.Bundle;

public final class TncFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public TncFragmentBuilder(String authenticationType) {
    mArguments.putString("authenticationType", authenticationType);
  }

  public TncFragmentBuilder email(String email) {
    mArguments.putString("email", email);
    return this;
  }

  public TncFragmentBuilder password(String password) {
    mArguments.putString("password", password);
    return this;
  }

  /**
   * Throws if there is no Bundle or no authenticationType key; optional keys are copied only when
   * present, so a missing email or password leaves that field null.
   */
  public static final void injectArguments(TncFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("password")) {
      fragment.password = args.getString("password");
    }
    if (!args.containsKey("authenticationType")) {
      throw new IllegalStateException("required argument authenticationType is not set");
    }
    fragment.authenticationType = args.getString("authenticationType");
    if (args != null && args.containsKey("email")) {
      fragment.email = args.getString("email");
    }
  }

  public TncFragment build() {
    TncFragment fragment = new TncFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
