/*
 * Supplies the dependencies of an InstallPromptDialogFragment or an AppRatingBar. A Builder takes
 * a CoreComponent, and build() refuses to run without one. Each inject call then walks a tree of
 * private factory methods. These fetch shared services from the CoreComponent, null-check each one
 * with Preconditions, and wrap them in newly constructed local objects. The AppRatingBar path goes
 * one level deeper: its presenter is created and field-injected first, then handed to the bar.
 */
package de.fenrorel.lounge.webview.di;

import dagger.internal.Preconditions;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.ExternalTasksNavigator;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.webview.AppRatingPreferences;
import de.fenrorel.lounge.webview.ui.InstallPromptDialogFragment;
import de.fenrorel.lounge.webview.ui.InstallPromptDialogFragment_MembersInjector;
import de.fenrorel.lounge.webview.ui.InstallPromptTracker;
import de.fenrorel.lounge.webview.ui.apprating.AppRatingBar;
import de.fenrorel.lounge.webview.ui.apprating.AppRatingBar_MembersInjector;
import de.fenrorel.lounge.webview.ui.apprating.AppRatingPresenter;
import de.fenrorel.lounge.webview.ui.apprating.AppRatingPresenter_Factory;
import de.fenrorel.lounge.webview.ui.apprating.AppRatingPresenter_MembersInjector;
import de.fenrorel.lounge.webview.ui.apprating.AppRatingTracker;

/**
 * Implements WebViewComponent by building each dependency on demand from the CoreComponent.
 * Nothing is cached, so every inject call and every getter builds fresh objects. For example,
 * each ExternalTasksNavigator gets its own LinkService, and each LinkService gets its own
 * LinkResolver.
 */
public final class DaggerWebViewComponent implements WebViewComponent {
  /**
   * Set once by initialize from the Builder. Because build() rejects a missing value, every getter
   * below can dereference it without its own check.
   */
  private CoreComponent coreComponent;

  private DaggerWebViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both resolvers are constructed with no arguments, so this branch of the graph needs nothing
   * from the CoreComponent.
   */
  private LinkResolver getLinkResolver() {
    return new LinkResolver(new NativeLinkResolver(), new UniversalLinkResolver());
  }

  private LinkService getLinkService() {
    // A null from appPreferences() or watchdog() throws a NullPointerException here, while wiring,
    // rather than surfacing later inside LinkService.
    return new LinkService(Preconditions.checkNotNull(coreComponent.appPreferences(),
        "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.watchdog(),
        "Cannot return null from a non-@Nullable component method"),
        getLinkResolver());
  }

  private AppRatingPreferences getAppRatingPreferences() {
    // AppRatingPreferences and TokenStorage both wrap the result of coreComponent.preferences(),
    // but each call builds a separate wrapper instance.
    return new AppRatingPreferences(Preconditions.checkNotNull(coreComponent.preferences(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private TokenStorage getTokenStorage() {
    return new TokenStorage(Preconditions.checkNotNull(coreComponent.preferences(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This is the deepest chain: a navigator over a LinkService over a LinkResolver. One call
   * creates five objects and makes six CoreComponent calls, with watchdog() fetched twice.
   */
  private ExternalTasksNavigator getExternalTasksNavigator() {
    return new ExternalTasksNavigator(Preconditions.checkNotNull(coreComponent.context(),
        "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.appRuntimeConfig(),
        "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.appInfoProvider(),
        "Cannot return null from a non-@Nullable component method"),
        getLinkService(),
        Preconditions.checkNotNull(coreComponent.watchdog(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private InstallPromptTracker getInstallPromptTracker() {
    return new InstallPromptTracker(Preconditions.checkNotNull(coreComponent.trackingBus(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private AppRatingPresenter getAppRatingPresenter() {
    // The factory creates the presenter without arguments. All of its dependencies arrive
    // afterwards through field injection, so the instance holds none of them until
    // injectAppRatingPresenter returns.
    return injectAppRatingPresenter(AppRatingPresenter_Factory.newAppRatingPresenter());
  }

  private AppRatingTracker getAppRatingTracker() {
    return new AppRatingTracker(Preconditions.checkNotNull(coreComponent.trackingBus(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
  }

  @Override
  public void inject(InstallPromptDialogFragment fragment) {
    injectInstallPromptDialogFragment(fragment);
  }

  @Override
  public void inject(AppRatingBar report) {
    injectAppRatingBar(report);
  }

  private InstallPromptDialogFragment injectInstallPromptDialogFragment(
      InstallPromptDialogFragment instance) {
    // The navigator and the tracker are built independently, so swapping these two lines would not
    // change the result.
    InstallPromptDialogFragment_MembersInjector.injectNavigator(instance, getExternalTasksNavigator());
    InstallPromptDialogFragment_MembersInjector.injectTracker(instance, getInstallPromptTracker());
    return instance;
  }

  private AppRatingPresenter injectAppRatingPresenter(AppRatingPresenter instance) {
    // The first seven setters fill fields handled by Presenter_MembersInjector, and the last four
    // fill fields handled by AppRatingPresenter_MembersInjector. The base-class fields are
    // assigned first.
    Presenter_MembersInjector.injectRxUtilProvider(instance, Preconditions.checkNotNull(coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(instance, Preconditions.checkNotNull(coreComponent.viewInitializer(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(coreComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(instance, Preconditions.checkNotNull(coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(instance, Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    AppRatingPresenter_MembersInjector.injectAppInfoProvider(instance, Preconditions.checkNotNull(coreComponent.appInfoProvider(), "Cannot return null from a non-@Nullable component method"));
    AppRatingPresenter_MembersInjector.injectPreferences(instance, getAppRatingPreferences());
    // This is a separate ExternalTasksNavigator, with its own LinkService, distinct from the one
    // given to any InstallPromptDialogFragment.
    AppRatingPresenter_MembersInjector.injectNavigator(instance, getExternalTasksNavigator());
    AppRatingPresenter_MembersInjector.injectCustomerProfileProvider(instance, Preconditions.checkNotNull(coreComponent.customerProfileProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AppRatingBar injectAppRatingBar(AppRatingBar instance) {
    // getAppRatingPresenter finishes injecting the presenter before it is assigned, so the bar
    // only ever receives a fully wired presenter.
    AppRatingBar_MembersInjector.injectPresenter(instance, getAppRatingPresenter());
    AppRatingBar_MembersInjector.injectTracker(instance, getAppRatingTracker());
    return instance;
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public WebViewComponent build() {
      // This check turns a forgotten coreComponent(...) call into an IllegalStateException that
      // names the missing type, instead of a NullPointerException from the first getter.
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebViewComponent(this);
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // A null argument is rejected immediately. If this is called twice, only the last component
      // is kept.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
