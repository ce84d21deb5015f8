/*
 * Assigns a SuggestedFilterPresenter into the presenter field of a SuggestedFilterCustomView, the
 * same presenter type the recommendation view receives.
 */
package de.fenrorel.lounge.pdp.ui;

public final class SuggestedFilterCustomView_MembersInjector {
  public static void injectPresenter(
      SuggestedFilterCustomView instance, SuggestedFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
