package de.fenrorel.lounge.registration.ui.confirmpwd;

import android.os.Bundle;

/**
 * A {@code ConfirmPasswordFragmentBuilder} is used to construct a {@link ConfirmPasswordFragment}.
 * It sets {@link Bundle#putString(String, String)} internally with the declared required
 * parameters. Please note that optional parameters can be injected by using the corresponding
 * builder-method.
 */
public final class ConfirmPasswordFragmentBuilder {
  private final Bundle mArguments;

  /**
   * Creates a builder with required arguments that are injected in
   * {@link ConfirmPasswordFragment} when
   * {@link #injectArguments(ConfirmPasswordFragment)} is called.
   */
  public ConfirmPasswordFragmentBuilder(String authenticationType) {
    mArguments = new Bundle();
    mArguments.putString("authenticationType", authenticationType);
  }

  /**
   * Shortcut for a fragment with only the required argument, so tncConfirmed stays unset.
   */
  public static ConfirmPasswordFragment newConfirmPasswordFragment(String authenticationType) {
    return new ConfirmPasswordFragmentBuilder(authenticationType)
        .build();
  }

  public ConfirmPasswordFragmentBuilder tncConfirmed(boolean tncConfirmed) {
    mArguments.putBoolean("tncConfirmed", tncConfirmed);
    return this;
  }

  /**
   * Throws if the fragment has no arguments or lacks authenticationType. tncConfirmed is optional
   * and is applied before the required check, so a throw can follow a partial injection.
   */
  public static final void injectArguments(ConfirmPasswordFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // When the key is absent, the fragment keeps whatever tncConfirmed value it already had.
    if (args != null && args.containsKey("tncConfirmed")) {
      fragment.setTncConfirmed(args.getBoolean("tncConfirmed"));
    }
    if (!args.containsKey("authenticationType")) {
      throw new IllegalStateException("required argument authenticationType is not set");
    }
    // A key stored with a null value passes the check above and yields null here.
    fragment.authenticationType = args.getString("authenticationType");
  }

  /**
   * Creates an instance of {@link ConfirmPasswordFragment}. Please be aware, it does not mean this
   * object is a singleton or that it behave like so. A new instance of {@link ConfirmPasswordFragment}
   * is created every time this method is called.
   */
  public ConfirmPasswordFragment build() {
    ConfirmPasswordFragment fragment = new ConfirmPasswordFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
