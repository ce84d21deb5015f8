/*
 * Static setters that write the presenter's Facebook and Google auth manager fields directly.
 * ConfirmPasswordPresenter_Factory calls both after the base injectors. Neither checks its
 * argument, so a null manager is stored as given.
 */
package de.fenrorel.lounge.registration.ui.confirmpwd;

import de.fenrorel.lounge.registration.ui.FacebookAuthManager;
import de.fenrorel.lounge.registration.ui.GoogleAuthManager;

public final class ConfirmPasswordPresenter_MembersInjector {
  public static void injectFacebookAuthManager(
      ConfirmPasswordPresenter instance, FacebookAuthManager facebookAuthManager) {
    instance.facebookAuthManager = facebookAuthManager;
  }

  public static void injectGoogleAuthManager(
      ConfirmPasswordPresenter instance, GoogleAuthManager googleAuthManager) {
    instance.googleAuthManager = googleAuthManager;
  }
}
