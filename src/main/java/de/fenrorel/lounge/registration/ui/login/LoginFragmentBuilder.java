/*
 * Builds a LoginFragment that can carry a redirect Uri in its arguments Bundle under
 * "redirectLink", and later copies that Uri from the arguments into the fragment's redirectLink
 * field.
 */
package de.fenrorel.lounge.registration.ui.login;

import android.net.Uri;
import android.os.Bundle;

public final class LoginFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public LoginFragmentBuilder redirectLink(Uri redirectLink) {
    mArguments.putParcelable("redirectLink", redirectLink);
    return this;
  }

  public static final void injectArguments(LoginFragment target) {
    Bundle args = target.getArguments();
    // With no arguments, or without the key, the field keeps whatever value it already had.
    if (args != null && args.containsKey("redirectLink")) {
      target.redirectLink = args.getParcelable("redirectLink");
    }
  }

  public LoginFragment build() {
    LoginFragment fragment = new LoginFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
