/*
 * Hosts the educational pages. createInitialFragment returns a fresh PlusEducationalPagesFragment
 * with no arguments. inject fills the inherited fields once, from the activity component and the
 * singleton component. Most values are resolved at once, two are wrapped lazily, and a few are
 * built new for this activity.
 */
package de.fenrorel.lounge.plusmembership.ui.pluseducationpage;

import androidx.fragment.app.Fragment;

import app.analytics.config.ConfigValueProvider;
import app.di3.AppComponent2;
import app.di3.ViewModelComponent;
import app.feedback3.BannerHelper;
import app.ui.base.BaseHostActivity;
import app.webview.ContextAvailableListener;

import dagger.internal.DoubleCheck;



import pluseducationinjection.PlusEducationalPagesActivityInjector;


/**
 * Hosts a single PlusEducationalPagesFragment, supplied by createInitialFragment.
 */
public final class PlusEducationalPagesActivity extends BaseHostActivity {
  public PlusEducationalPagesActivity() {
    // Registering in the constructor puts the listener in place before the context becomes
    // available, which is when androidx calls such listeners.
    addOnContextAvailableListener(new ContextAvailableListener(this, 16));
  }

  @Override
  public final Fragment createInitialFragment() {
    // Each call builds a new fragment, so the host decides how often it is asked.
    return new PlusEducationalPagesFragment();
  }

  /**
   * Set on the first inject so later calls leave the fields untouched.
   */
  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The fields are DeepLinkBaseActivity's, filled from the same graph members as the other
      // hosts of that base (AddWidgetActivity).
      ViewModelComponent activityComponent = (ViewModelComponent) (PlusEducationalPagesActivityInjector) generatedComponent();
      AppComponent2 singletonComponent = activityComponent.singletonComponent;
      trackingStorage = singletonComponent.numbers();
      // DoubleCheck.lazy wraps the provider, so the tracker is created on the first get and the
      // same value is returned after that. Nothing is built during inject.
      appStartTracker = DoubleCheck.lazy(singletonComponent.appStartTracker);
      reattributionTracker = DoubleCheck.lazy(singletonComponent.reattributionTracker);
      voucherDelegate = singletonComponent.configProvider();
      voucherNavigator = singletonComponent.voucherNavigator();
      pendingLinkStorage = activityComponent.createSessionController();
      // A new BannerHelper for each activity, unlike the singleton-sourced fields around it.
      notifier = new BannerHelper(13);
      linkTracker = singletonComponent.linkTracker();
      authManager = singletonComponent.authManager();
      // These get calls resolve their values immediately during inject, unlike the two lazy
      // trackers above.
      watchdog = singletonComponent.watchdog.get();
      consentManager = singletonComponent.consentProvider.get();
      linkRouter = singletonComponent.linkRouter.get();
      installReferrerProvider = singletonComponent.installReferrerProvider();
      signOnDelegate = singletonComponent.signOnDelegate();
      lorroviaSdk = singletonComponent.lorroviaProvider.get();
      // Built by the activity component rather than the singleton one, as pendingLinkStorage is.
      trafficSourceTracer = activityComponent.createTrafficSourceState();
      deepLinkTracer = singletonComponent.deepLinkProvider.get();
      startupToBackground = singletonComponent.startupProvider.get();
      isNewsletterLink = new ConfigValueProvider(11);
      authTokenService = singletonComponent.authTokenService();
    }
  }

  // The education pages' views are all in their fragment.
  @Override
  public final void setupViews() {
  }
}
