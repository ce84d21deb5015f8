/*
 * Sets an AppRatingBar's presenter and tracker fields directly, for an object created elsewhere
 * and filled in afterwards.
 */
package de.fenrorel.lounge.webview.ui.apprating;

public final class AppRatingBar_MembersInjector {
  public static void injectPresenter(AppRatingBar instance, AppRatingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(AppRatingBar instance, AppRatingTracker tracker) {
    instance.tracker = tracker;
  }
}
