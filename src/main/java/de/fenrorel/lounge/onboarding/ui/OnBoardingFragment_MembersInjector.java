/*
 * Setters that assign the presenter, tracker and deep link navigator straight onto an
 * OnBoardingFragment's fields once the fragment exists.
 */
package de.fenrorel.lounge.onboarding.ui;

import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.onboarding.tracking.OnboardingTracker;

public final class OnBoardingFragment_MembersInjector {
  /**
   * Each setter overwrites the field as given, with no null check.
   */
  public static void injectPresenter(
      OnBoardingFragment instance, OnBoardingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(
      OnBoardingFragment instance, OnboardingTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectDeepLinkNavigator(
      OnBoardingFragment instance, DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }
}
