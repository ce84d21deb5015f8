/*
 * Builds a RegistrationFragment that can carry a redirect Uri in its arguments under
 * "redirectLink". injectArguments later reads that entry back into the fragment's redirectLink
 * field.
 */
package de.fenrorel.lounge.registration.ui.register;

import android.net.Uri;
import android.os.Bundle;

public final class RegistrationFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public RegistrationFragmentBuilder redirectLink(Uri redirectLink) {
    mArguments.putParcelable("redirectLink", redirectLink);
    return this;
  }

  public static final void injectArguments(RegistrationFragment target) {
    Bundle args = target.getArguments();
    // Missing arguments or a missing key leave redirectLink unchanged instead of clearing it.
    if (args != null && args.containsKey("redirectLink")) {
      target.redirectLink = args.getParcelable("redirectLink");
    }
  }

  public RegistrationFragment build() {
    RegistrationFragment fragment = new RegistrationFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
