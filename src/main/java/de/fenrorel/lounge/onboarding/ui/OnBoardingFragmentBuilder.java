/*
 * Carries an optional redirect link into an OnBoardingFragment's arguments Bundle and back out
 * through injectArguments.
 */
package de.fenrorel.lounge.onboarding.ui;

import android.net.Uri;
import android.os.Bundle;

public final class OnBoardingFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public OnBoardingFragmentBuilder redirectLink(Uri redirectLink) {
    mArguments.putParcelable("redirectLink", redirectLink);
    return this;
  }

  public static final void injectArguments(OnBoardingFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null) {
      // With no arguments or no key the setter is skipped; a null Uri stored by redirectLink still
      // passes this check and reaches setRedirectLink.
      if (args.containsKey("redirectLink")) {
        fragment.setRedirectLink((android.net.Uri) args.getParcelable("redirectLink"));
      }
    }
  }

  public OnBoardingFragment build() {
    OnBoardingFragment fragment = new OnBoardingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
