/*
 * Wires a UserAccountFragment from a CoreComponent: the Builder takes the core component, build()
 * checks that it is set, and inject() fills the fragment's fields. Each dependency is either
 * fetched from CoreComponent and checked for null, or built new on each call by a private get
 * method. Nothing is cached, so each inject() creates a fresh presenter, tracker, login enforcer
 * and link service. The presenter is built and fully injected before it is handed to the fragment.
 */
package de.fenrorel.lounge.ui.account.di;

import dagger.internal.Preconditions;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.registration.ui.HardLoginEnforcer;
import de.fenrorel.lounge.tracking.BasicTracker;
import de.fenrorel.lounge.ui.account.UserAccountFragment;
import de.fenrorel.lounge.ui.account.UserAccountFragment_MembersInjector;
import de.fenrorel.lounge.ui.account.UserAccountPresenter;
import de.fenrorel.lounge.ui.account.UserAccountPresenter_Factory;
import de.fenrorel.lounge.ui.base.BaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

public final class DaggerUserAccountComponent implements UserAccountComponent {
  /**
   * Set once in initialize from the Builder; build() guarantees it is non-null, so the get methods
   * call it without checks.
   */
  private CoreComponent coreComponent;

  private DaggerUserAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new TokenStorage on each call, so one fragment's presenter and HardLoginEnforcer
   * receive two separate objects, each built from its own call to coreComponent.preferences().
   */
  private TokenStorage getTokenStorage() {
    // checkNotNull throws a NullPointerException with this message when the core component returns
    // null, so a missing binding fails during injection rather than later in the fragment.
    return new TokenStorage(Preconditions.checkNotNull(
        coreComponent.preferences(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private UserAccountPresenter getUserAccountPresenter() {
    return injectUserAccountPresenter(
        UserAccountPresenter_Factory.newUserAccountPresenter());
  }

  private BasicTracker getBasicTracker() {
    return new BasicTracker(Preconditions.checkNotNull(
        coreComponent.trackingBus(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private HardLoginEnforcer getHardLoginEnforcer() {
    return new HardLoginEnforcer(getTokenStorage());
  }

  private LinkResolver getLinkResolver() {
    return new LinkResolver(
        new NativeLinkResolver(),
        new UniversalLinkResolver());
  }

  /**
   * Positional arguments: app preferences, then watchdog, then a freshly built LinkResolver with
   * new native and universal resolvers.
   */
  private LinkService getLinkService() {
    return new LinkService(
        Preconditions.checkNotNull(
        coreComponent.appPreferences(),
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        coreComponent.watchdog(),
        "Cannot return null from a non-@Nullable component method"), getLinkResolver());
  }

  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
  }

  /**
   * The fragment's only entry point; fields are set on the given instance, so this must run before
   * the fragment reads any injected field.
   */
  @Override
  public void inject(UserAccountFragment userAccountFragment) {
    injectUserAccountFragment(userAccountFragment);
  }

  private UserAccountPresenter injectUserAccountPresenter(
      UserAccountPresenter instance) {
    // Same order as UserAccountPresenter_Factory.get(); TokenStorage is the only value here that
    // is built rather than fetched from the core component.
    Presenter_MembersInjector.injectRxUtilProvider(instance, Preconditions.checkNotNull(
        coreComponent.rx(),
        "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(instance, Preconditions.checkNotNull(
        coreComponent.viewInitializer(),
        "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(
        coreComponent.appNavigator(),
        "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(
        coreComponent.resourceProvider(),
        "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(instance, Preconditions.checkNotNull(
        coreComponent.trackingBus(),
        "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(instance, Preconditions.checkNotNull(
        coreComponent.watchdog(),
        "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    return instance;
  }

  /**
   * If any core method returns null, injection stops part way with the earlier fields already set;
   * the presenter, tracker, enforcer and link service are all created during this call.
   */
  private UserAccountFragment injectUserAccountFragment(UserAccountFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(instance, Preconditions.checkNotNull(
        coreComponent.notifier(),
        "Cannot return null from a non-@Nullable component method"));
    UserAccountFragment_MembersInjector.injectAppRuntimeConfig(instance, Preconditions.checkNotNull(
        coreComponent.appRuntimeConfig(),
        "Cannot return null from a non-@Nullable component method"));
    UserAccountFragment_MembersInjector.injectWebViewNavigator(instance, Preconditions.checkNotNull(
        coreComponent.webViewNavigator(),
        "Cannot return null from a non-@Nullable component method"));
    UserAccountFragment_MembersInjector.injectPresenter(instance, getUserAccountPresenter());
    UserAccountFragment_MembersInjector.injectTracker(instance, getBasicTracker());
    UserAccountFragment_MembersInjector.injectHardLoginEnforcer(instance, getHardLoginEnforcer());
    UserAccountFragment_MembersInjector.injectLinkService(instance, getLinkService());
    return instance;
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming CoreComponent when coreComponent(...) was never called.
     */
    public UserAccountComponent build() {
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserAccountComponent(this);
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects null at once with a NullPointerException, so build() meets null only when this
      // setter was skipped.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
