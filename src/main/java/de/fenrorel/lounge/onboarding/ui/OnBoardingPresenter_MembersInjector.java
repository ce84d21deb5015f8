/*
 * Single setter assigning the FeatureToggleService field of an OnBoardingPresenter, called last by
 * its factory.
 */
package de.fenrorel.lounge.onboarding.ui;

import de.fenrorel.lounge.config.FeatureToggleService;

public final class OnBoardingPresenter_MembersInjector {
  public static void injectFeatureToggleService(
      OnBoardingPresenter instance, FeatureToggleService featureToggleService) {
    instance.featureToggleService = featureToggleService;
  }
}
