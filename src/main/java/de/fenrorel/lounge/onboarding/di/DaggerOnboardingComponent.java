/*
 * Wires the onboarding screen's objects on top of a CoreComponent. The Builder requires a
 * CoreComponent, falls back to a new RegistrationModule, and passes both to the constructor, which
 * runs initialize exactly once. initialize wraps each CoreComponent accessor in one of the small
 * static Core* providers, then chains factories into account, sign-in, tracking and presenter
 * providers, caching four of them per component with DoubleCheck. inject(OnBoardingFragment) then
 * fills the fragment: core objects are fetched at injection time, the presenter comes from the
 * cached provider, and a tracker and deep-link navigator are built fresh on each call.
 */
package de.fenrorel.lounge.onboarding.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider;
import de.fenrorel.lounge.core.auth.LoginCredentialsStorage_Factory;
import de.fenrorel.lounge.core.auth.TokenStorage_Factory;
import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.EncryptedPreferencesStorage;
import de.fenrorel.lounge.data.PreferencesStorage;
import de.fenrorel.lounge.data.SessionStorage;
import de.fenrorel.lounge.data.rest.AccountApi;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.onboarding.tracking.OnboardingTracker;
import de.fenrorel.lounge.onboarding.ui.OnBoardingFragment;
import de.fenrorel.lounge.onboarding.ui.OnBoardingFragment_MembersInjector;
import de.fenrorel.lounge.onboarding.ui.OnBoardingPresenter;
import de.fenrorel.lounge.onboarding.ui.OnBoardingPresenter_Factory;
import de.fenrorel.lounge.registration.AccountDataSource;
import de.fenrorel.lounge.registration.AccountDataSource_Factory;
import de.fenrorel.lounge.registration.di.RegistrationModule;
import de.fenrorel.lounge.registration.di.RegistrationModule_ProvideAccountApiFactory;
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker_Factory;
import de.fenrorel.lounge.registration.ui.AbstractAuthFragment_MembersInjector;
import de.fenrorel.lounge.registration.ui.AuthCredentialsToAuthNetworkConverter_Factory;
import de.fenrorel.lounge.registration.ui.GoogleAuthManager;
import de.fenrorel.lounge.registration.ui.GoogleAuthManager_Factory;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.AppStartTracker_Factory;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.tracking.TrackingStorage_Factory;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.BaseFragment_MembersInjector;
import de.fenrorel.lounge.util.AndroidUtils;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

/**
 * Every field below is assigned only inside initialize and only read afterwards, so a component is
 * fully wired as soon as the Builder returns it.
 */
public final class DaggerOnboardingComponent implements OnboardingComponent {
  /**
   * Kept for the accessors that skip the Provider wrappers and call CoreComponent directly, namely
   * the getters below and the fragment injection.
   */
  private CoreComponent coreComponent;

  /**
   * Wrapped in DoubleCheck, so every fragment injected by this component instance shares one
   * presenter, built on the first get().
   */
  private Provider<OnBoardingPresenter> onBoardingPresenterProvider;

  private AppStartTracker_Factory appStartTrackerProvider;

  private AuthenticationTracker_Factory authenticationTrackerProvider;

  private CorePreferences preferencesProvider;

  private TokenStorage_Factory tokenStorageProvider;

  private CoreAppPreferences appPreferencesProvider;

  private CoreRx rxProvider;

  private CoreAppRuntimeConfig appRuntimeConfigProvider;

  private CoreViewInitializer viewInitializerProvider;

  private CoreAppNavigator appNavigatorProvider;

  private CoreResourceProvider resourceProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  /**
   * Assigned inline while accountDataSourceProvider is being built, so it is already set by the
   * time the AccountDataSource factory captures it.
   */
  private Provider<AccountApi> provideAccountApiProvider;

  /**
   * Like the other inline-assigned fields, this one is set while the account API factory's
   * argument list is evaluated, not as a separate statement.
   */
  private CoreRetrofitProviderNoAuth retrofitProviderNoAuthProvider;

  private CorePhoenixEndpointSelector phoenixEndpointSelectorProvider;

  private CoreJsonConverter jsonConverterProvider;

  private CoreAppInfoProvider appInfoProvider;

  private CoreContext contextProvider;

  private CoreSessionStorage sessionStorageProvider;

  private Provider<GoogleAuthManager> googleAuthManagerProvider;

  private CoreAuthDataSource authDataSourceProvider;

  private LoginCredentialsStorage_Factory loginCredentialsStorageProvider;

  private CoreEncryptedPreferences encryptedPreferencesProvider;

  private CoreTrackingBus trackingBusProvider;

  private TrackingStorage_Factory trackingStorageProvider;

  private CoreWatchdog watchdogProvider;

  private CoreCustomerProfileProvider customerProfileProvider;

  private CoreFeatureToggleService featureToggleServiceProvider;

  /**
   * Private so that the only way in is Builder.build, which has already checked that a
   * CoreComponent is present.
   */
  private DaggerOnboardingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new tracker on each call, with the tracking bus read from CoreComponent at that
   * moment, not through trackingBusProvider.
   */
  private OnboardingTracker getOnboardingTracker() {
    return new OnboardingTracker(
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call creates a new resolver pair, so no resolver state carries over between injections.
   */
  private LinkResolver getLinkResolver() {
    return new LinkResolver(new NativeLinkResolver(), new UniversalLinkResolver());
  }

  /**
   * Takes app preferences and watchdog straight from CoreComponent instead of the Core* providers,
   * so a null from either throws NullPointerException here, during injection.
   */
  private LinkService getLinkService() {
    return new LinkService(
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"),
        getLinkResolver());
  }

  /**
   * Builds the whole chain DeepLinkNavigator, LinkService, LinkResolver anew on each call; context
   * and watchdog are fetched separately from CoreComponent, so the watchdog accessor is called
   * twice per navigator.
   */
  private DeepLinkNavigator getDeepLinkNavigator() {
    return new DeepLinkNavigator(
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"),
        new AndroidUtils(),
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"),
        getLinkService());
  }

  /**
   * The order of assignments matters: each factory captures the provider objects passed to create,
   * so a field that is still null at that point stays null inside the factory. For example,
   * trackingStorageProvider needs jsonConverterProvider, which is first assigned inside the
   * accountDataSourceProvider expression; moving the trackingStorage line above it would hand
   * TrackingStorage_Factory a null converter provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    this.rxProvider = new CoreRx(builder.coreComponent);
    this.viewInitializerProvider = new CoreViewInitializer(builder.coreComponent);
    this.appNavigatorProvider = new CoreAppNavigator(builder.coreComponent);
    this.resourceProvider = new CoreResourceProvider(builder.coreComponent);
    this.trackingBusProvider = new CoreTrackingBus(builder.coreComponent);
    this.watchdogProvider = new CoreWatchdog(builder.coreComponent);
    this.preferencesProvider = new CorePreferences(builder.coreComponent);
    // Depends on preferencesProvider from the line before; the same preferences provider is later
    // shared with LoginCredentialsStorage and TrackingStorage.
    this.tokenStorageProvider = TokenStorage_Factory.create(preferencesProvider);
    this.appPreferencesProvider = new CoreAppPreferences(builder.coreComponent);
    // One nested expression builds the account chain from the inside out: the account API (no-auth
    // Retrofit plus endpoint selector, cached), the JSON converter, the Google sign-in manager
    // (cached, reusing resourceProvider set earlier), the auth data source and the login
    // credentials storage (encrypted plus plain preferences). Each intermediate provider is also
    // stored in its field as it is created, so later lines can reuse it.
    this.accountDataSourceProvider =
        DoubleCheck.provider(
            AccountDataSource_Factory.create(
                provideAccountApiProvider =
                    DoubleCheck.provider(
                        RegistrationModule_ProvideAccountApiFactory.create(
                            builder.registrationModule,
                            retrofitProviderNoAuthProvider = new CoreRetrofitProviderNoAuth(builder.coreComponent),
                            phoenixEndpointSelectorProvider = new CorePhoenixEndpointSelector(builder.coreComponent))),
                jsonConverterProvider = new CoreJsonConverter(builder.coreComponent),
                googleAuthManagerProvider =
                    DoubleCheck.provider(
                        GoogleAuthManager_Factory.create(
                            contextProvider = new CoreContext(builder.coreComponent),
                            resourceProvider,
                            sessionStorageProvider = new CoreSessionStorage(builder.coreComponent))),
                authDataSourceProvider = new CoreAuthDataSource(builder.coreComponent),
                loginCredentialsStorageProvider =
                    LoginCredentialsStorage_Factory.create(
                        encryptedPreferencesProvider =
                            new CoreEncryptedPreferences(builder.coreComponent),
                        preferencesProvider)));
    // Not wrapped in DoubleCheck, so any reuse of the tracker across get() calls is up to the
    // factory.
    this.authenticationTrackerProvider =
        AuthenticationTracker_Factory.create(trackingBusProvider, appPreferencesProvider);
    this.appRuntimeConfigProvider = new CoreAppRuntimeConfig(builder.coreComponent);
    this.appInfoProvider = new CoreAppInfoProvider(builder.coreComponent);
    // Reuses three providers created above (preferences, watchdog, JSON converter); all must
    // already be assigned when this line runs.
    this.trackingStorageProvider =
        TrackingStorage_Factory.create(preferencesProvider, watchdogProvider, jsonConverterProvider);
    // Chains the tracking storage factory from the previous statement, so this must come after it.
    this.appStartTrackerProvider =
        AppStartTracker_Factory.create(
            trackingBusProvider, trackingStorageProvider, appInfoProvider);
    this.customerProfileProvider = new CoreCustomerProfileProvider(builder.coreComponent);
    this.featureToggleServiceProvider = new CoreFeatureToggleService(builder.coreComponent);
    // The presenter factory takes sixteen inputs, all assigned above. Because the result is
    // cached, each dependency the factory resolves is fetched only once per component, when the
    // first fragment is injected; the credentials converter gets a fresh factory here instead of a
    // field.
    this.onBoardingPresenterProvider =
        DoubleCheck.provider(
            OnBoardingPresenter_Factory.create(
                rxProvider,
                viewInitializerProvider,
                appNavigatorProvider,
                resourceProvider,
                trackingBusProvider,
                watchdogProvider,
                tokenStorageProvider,
                appPreferencesProvider,
                appRuntimeConfigProvider,
                accountDataSourceProvider,
                authDataSourceProvider,
                AuthCredentialsToAuthNetworkConverter_Factory.create(),
                authenticationTrackerProvider,
                appStartTrackerProvider,
                customerProfileProvider,
                featureToggleServiceProvider));
  }

  /**
   * Returns nothing; the fragment passed in is filled in place.
   */
  @Override
  public void inject(OnBoardingFragment onBoardingFragment) {
    injectOnBoardingFragment(onBoardingFragment);
  }

  /**
   * Base-level members (notifier, web-view navigator, app navigator) are set first, then the
   * fragment's own presenter, tracker and deep-link navigator. A null from any core accessor
   * throws NullPointerException partway through, leaving the fragment only partly injected.
   */
  private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    AbstractAuthFragment_MembersInjector.injectWebViewNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.webViewNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    // Fetched straight from CoreComponent, while the presenter got its navigator through
    // appNavigatorProvider.
    AbstractAuthFragment_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    // The first call here triggers the construction of the presenter and its whole dependency
    // chain; later calls return that same instance.
    OnBoardingFragment_MembersInjector.injectPresenter(instance, onBoardingPresenterProvider.get());
    // New tracker per injection, unlike the presenter.
    OnBoardingFragment_MembersInjector.injectTracker(instance, getOnboardingTracker());
    // Builds a new link-handling chain for each injected fragment.
    OnBoardingFragment_MembersInjector.injectDeepLinkNavigator(
        instance, getDeepLinkNavigator());
    return instance;
  }

  /**
   * Collects the two inputs that initialize reads; only the CoreComponent has a setter here, the
   * module is left to build's default.
   */
  public static final class Builder {
    private RegistrationModule registrationModule;

    private CoreComponent coreComponent;

    private Builder() {}

    /**
     * Can be called more than once; each call yields a separate component with its own cached
     * presenter and account objects.
     */
    public OnboardingComponent build() {
      // With no module supplied, a new default RegistrationModule is used so that the account API
      // factory always receives a non-null module.
      if (registrationModule == null) {
        this.registrationModule = new RegistrationModule();
      }
      // A missing CoreComponent fails here with IllegalStateException naming the CoreComponent
      // class, before any provider is wired.
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnboardingComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so build's missing-component check only
     * fires when this setter was never called.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Each Core* class has the same shape: it holds the CoreComponent and calls one accessor on
   * every get(), with no caching of its own, so whether repeated calls return the same object
   * depends on CoreComponent. This one feeds only the account API factory.
   */
  private static class CorePhoenixEndpointSelector implements Provider<ApiEndpointSelector> {
    private final CoreComponent coreComponent;

    CorePhoenixEndpointSelector(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ApiEndpointSelector get() {
      // A null from the core accessor becomes a NullPointerException carrying this message, at the
      // moment get() is called, not when the component is built.
      return Preconditions.checkNotNull(
          coreComponent.phoenixEndpointSelector(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the Google sign-in manager and the presenter.
   */
  private static class CoreResourceProvider implements Provider<AndroidResourceProvider> {
    private final CoreComponent coreComponent;

    CoreResourceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AndroidResourceProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.resourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter.
   */
  private static class CoreAppRuntimeConfig implements Provider<AppRuntimeConfig> {
    private final CoreComponent coreComponent;

    CoreAppRuntimeConfig(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppRuntimeConfig get() {
      return Preconditions.checkNotNull(
          coreComponent.appRuntimeConfig(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter.
   */
  private static class CoreViewInitializer implements Provider<ViewInitializer> {
    private final CoreComponent coreComponent;

    CoreViewInitializer(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ViewInitializer get() {
      return Preconditions.checkNotNull(
          coreComponent.viewInitializer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the Google sign-in manager; getDeepLinkNavigator reads the context from CoreComponent
   * directly instead.
   */
  private static class CoreContext implements Provider<Context> {
    private final CoreComponent coreComponent;

    CoreContext(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter and tracking storage; the link service reads the watchdog directly.
   */
  private static class CoreWatchdog implements Provider<Watchdog> {
    private final CoreComponent coreComponent;

    CoreWatchdog(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Watchdog get() {
      return Preconditions.checkNotNull(
          coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the presenter and the authentication tracker.
   */
  private static class CoreAppPreferences implements Provider<AppPreferences> {
    private final CoreComponent coreComponent;

    CoreAppPreferences(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          coreComponent.appPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the Google sign-in manager.
   */
  private static class CoreSessionStorage implements Provider<SessionStorage> {
    private final CoreComponent coreComponent;

    CoreSessionStorage(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public SessionStorage get() {
      return Preconditions.checkNotNull(
          coreComponent.sessionStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the login credentials storage, alongside the plain preferences provider.
   */
  private static class CoreEncryptedPreferences implements Provider<EncryptedPreferencesStorage> {
    private final CoreComponent coreComponent;

    CoreEncryptedPreferences(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public EncryptedPreferencesStorage get() {
      return Preconditions.checkNotNull(
          coreComponent.encryptedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter.
   */
  private static class CoreRx implements Provider<RxUtilProvider> {
    private final CoreComponent coreComponent;

    CoreRx(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public RxUtilProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.rx(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the presenter, the authentication tracker and the app start tracker.
   */
  private static class CoreTrackingBus implements Provider<TrackingBus> {
    private final CoreComponent coreComponent;

    CoreTrackingBus(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TrackingBus get() {
      return Preconditions.checkNotNull(
          coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most reused core provider: token storage, login credentials storage and tracking storage
   * all draw from it.
   */
  private static class CorePreferences implements Provider<PreferencesStorage> {
    private final CoreComponent coreComponent;

    CorePreferences(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PreferencesStorage get() {
      return Preconditions.checkNotNull(
          coreComponent.preferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the presenter; the fragment gets its navigator straight from CoreComponent.
   */
  private static class CoreAppNavigator implements Provider<AppNavigator> {
    private final CoreComponent coreComponent;

    CoreAppNavigator(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppNavigator get() {
      return Preconditions.checkNotNull(
          coreComponent.appNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Paired with the endpoint selector to build the cached account API.
   */
  private static class CoreRetrofitProviderNoAuth implements Provider<RetrofitProvider> {
    private final CoreComponent coreComponent;

    CoreRetrofitProviderNoAuth(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public RetrofitProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.retrofitProviderNoAuth(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by AccountDataSource and tracking storage.
   */
  private static class CoreJsonConverter implements Provider<JsonConverter> {
    private final CoreComponent coreComponent;

    CoreJsonConverter(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public JsonConverter get() {
      return Preconditions.checkNotNull(
          coreComponent.jsonConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter.
   */
  private static class CoreCustomerProfileProvider implements Provider<CustomerProfileProvider> {
    private final CoreComponent coreComponent;

    CoreCustomerProfileProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CustomerProfileProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.customerProfileProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by AccountDataSource and the presenter.
   */
  private static class CoreAuthDataSource implements Provider<AuthenticationDataSource> {
    private final CoreComponent coreComponent;

    CoreAuthDataSource(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AuthenticationDataSource get() {
      return Preconditions.checkNotNull(
          coreComponent.authDataSource(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the app start tracker; DeepLinkNavigator reads app info directly from CoreComponent.
   */
  private static class CoreAppInfoProvider implements Provider<AppInfoProvider> {
    private final CoreComponent coreComponent;

    CoreAppInfoProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppInfoProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.appInfoProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter, the last input in its factory call.
   */
  private static class CoreFeatureToggleService implements Provider<FeatureToggleService> {
    private final CoreComponent coreComponent;

    CoreFeatureToggleService(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public FeatureToggleService get() {
      return Preconditions.checkNotNull(
          coreComponent.featureToggleService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
