/*
 * Static setters that store FacebookAuthManager, GoogleAuthManager, FingerprintHelper and
 * FeatureToggleService in the matching fields of an AbstractLoginRegistrationPresenter for any
 * LoginRegistrationView type. Each method writes one field and nothing else.
 */
package de.fenrorel.lounge.registration.ui;

import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.auth.FingerprintHelper;

public final class AbstractLoginRegistrationPresenter_MembersInjector<T extends LoginRegistrationView> {
  public static <T extends LoginRegistrationView> void injectFacebookAuthManager(
      AbstractLoginRegistrationPresenter<T> instance,
      FacebookAuthManager facebookAuthManager) {
    // FacebookAuthManager keeps a single SocialAuthCallback slot, so every holder of this manager
    // shares that one slot.
    instance.facebookAuthManager = facebookAuthManager;
  }

  public static <T extends LoginRegistrationView> void injectGoogleAuthManager(
      AbstractLoginRegistrationPresenter<T> instance,
      GoogleAuthManager googleAuthManager) {
    instance.googleAuthManager = googleAuthManager;
  }

  public static <T extends LoginRegistrationView> void injectFingerprintHelper(
      AbstractLoginRegistrationPresenter<T> instance,
      FingerprintHelper fingerprintHelper) {
    instance.fingerprintHelper = fingerprintHelper;
  }

  public static <T extends LoginRegistrationView> void injectFeatureToggleService(
      AbstractLoginRegistrationPresenter<T> instance,
      FeatureToggleService featureToggleService) {
    instance.featureToggleService = featureToggleService;
  }
}
