/*
 * Static setters for the two auth-manager fields that TncPresenter adds to its base classes. Each
 * one writes the package-visible field directly, and a null argument leaves that field null.
 */
package de.fenrorel.lounge.registration.ui.tnc;

import de.fenrorel.lounge.registration.ui.FacebookAuthManager;
import de.fenrorel.lounge.registration.ui.GoogleAuthManager;

public final class TncPresenter_MembersInjector {
  public static void injectFacebookAuthManager(TncPresenter instance,
      FacebookAuthManager facebookAuthManager) {
    instance.facebookAuthManager = facebookAuthManager;
  }

  public static void injectGoogleAuthManager(TncPresenter instance,
      GoogleAuthManager googleAuthManager) {
    instance.googleAuthManager = googleAuthManager;
  }
}
