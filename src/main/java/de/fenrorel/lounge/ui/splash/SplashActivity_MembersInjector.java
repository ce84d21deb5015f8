/*
 * Sets the presenter field of a SplashActivity directly from outside the class.
 */
package de.fenrorel.lounge.ui.splash;

public final class SplashActivity_MembersInjector {
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
