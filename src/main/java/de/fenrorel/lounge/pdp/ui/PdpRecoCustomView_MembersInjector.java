/*
 * Assigns a SuggestedFilterPresenter into the presenter field of a PdpRecoCustomView.
 */
package de.fenrorel.lounge.pdp.ui;

public final class PdpRecoCustomView_MembersInjector {
  public static void injectPresenter(
      PdpRecoCustomView instance, SuggestedFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
