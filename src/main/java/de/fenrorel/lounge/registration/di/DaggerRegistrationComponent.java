/*
 * Builds the object graph for the login, registration and other account screens on top of a
 * CoreComponent, and fills the fields of those fragments and their presenters. A Builder requires
 * a CoreComponent, then the constructor runs initialize, which wraps CoreComponent accessors in
 * small Provider adapters and composes them into three DoubleCheck-cached providers: the account
 * API, the Google auth manager and the account data source. Each public inject method hands its
 * fragment to a private helper that first builds and fills the presenter, then sets the fragment's
 * fields from superclass to subclass. None of the private getters stores what it returns, so
 * screens injected from one component share only the three cached objects plus whatever the
 * CoreComponent accessors return.
 */
package de.fenrorel.lounge.registration.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.config.SocialConfig;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.FingerprintHelper;
import de.fenrorel.lounge.core.auth.LoginCredentialsStorage;
import de.fenrorel.lounge.core.auth.LoginCredentialsStorage_Factory;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.EncryptedPreferencesStorage;
import de.fenrorel.lounge.data.PreferencesStorage;
import de.fenrorel.lounge.data.SessionStorage;
import de.fenrorel.lounge.data.rest.AccountApi;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.registration.AccountDataSource;
import de.fenrorel.lounge.registration.AccountDataSource_Factory;
import de.fenrorel.lounge.registration.FingerprintCredentialStorage;
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;
import de.fenrorel.lounge.registration.ui.AbstractAuthFragment_MembersInjector;
import de.fenrorel.lounge.registration.ui.AbstractAuthenticationPresenter_MembersInjector;
import de.fenrorel.lounge.registration.ui.AbstractLoginRegistrationFragment_MembersInjector;
import de.fenrorel.lounge.registration.ui.AbstractLoginRegistrationPresenter_MembersInjector;
import de.fenrorel.lounge.registration.ui.AuthCredentialsToAuthNetworkConverter;
import de.fenrorel.lounge.registration.ui.FacebookAuthManager;
import de.fenrorel.lounge.registration.ui.GoogleAuthManager;
import de.fenrorel.lounge.registration.ui.GoogleAuthManager_Factory;
import de.fenrorel.lounge.registration.ui.confirmpwd.ConfirmPasswordFragment;
import de.fenrorel.lounge.registration.ui.confirmpwd.ConfirmPasswordFragment_MembersInjector;
import de.fenrorel.lounge.registration.ui.confirmpwd.ConfirmPasswordPresenter;
import de.fenrorel.lounge.registration.ui.confirmpwd.ConfirmPasswordPresenter_Factory;
import de.fenrorel.lounge.registration.ui.confirmpwd.ConfirmPasswordPresenter_MembersInjector;
import de.fenrorel.lounge.registration.ui.doi.DoiConfirmationFragment;
import de.fenrorel.lounge.registration.ui.doi.DoiConfirmationFragment_MembersInjector;
import de.fenrorel.lounge.registration.ui.doi.DoiConfirmationPresenter;
import de.fenrorel.lounge.registration.ui.doi.DoiConfirmationPresenter_Factory;
import de.fenrorel.lounge.registration.ui.forgotpassword.ForgotPasswordFragment;
import de.fenrorel.lounge.registration.ui.forgotpassword.ForgotPasswordFragment_MembersInjector;
import de.fenrorel.lounge.registration.ui.forgotpassword.ForgotPasswordPresenter;
import de.fenrorel.lounge.registration.ui.forgotpassword.ForgotPasswordPresenter_Factory;
import de.fenrorel.lounge.registration.ui.login.LoginFragment;
import de.fenrorel.lounge.registration.ui.login.LoginFragment_MembersInjector;
import de.fenrorel.lounge.registration.ui.login.LoginPresenter;
import de.fenrorel.lounge.registration.ui.login.LoginPresenter_Factory;
import de.fenrorel.lounge.registration.ui.login.LoginPresenter_MembersInjector;
import de.fenrorel.lounge.registration.ui.register.GenderSelectionDialogFragment;
import de.fenrorel.lounge.registration.ui.register.RegistrationFragment;
import de.fenrorel.lounge.registration.ui.register.RegistrationFragment_MembersInjector;
import de.fenrorel.lounge.registration.ui.register.RegistrationPresenter;
import de.fenrorel.lounge.registration.ui.register.RegistrationPresenter_Factory;
import de.fenrorel.lounge.registration.ui.smartlock.SmartLockFragment;
import de.fenrorel.lounge.registration.ui.smartlock.SmartLockFragment_MembersInjector;
import de.fenrorel.lounge.registration.ui.smartlock.SmartLockManager;
import de.fenrorel.lounge.registration.ui.tnc.TncFragment;
import de.fenrorel.lounge.registration.ui.tnc.TncFragment_MembersInjector;
import de.fenrorel.lounge.registration.ui.tnc.TncPresenter;
import de.fenrorel.lounge.registration.ui.tnc.TncPresenter_Factory;
import de.fenrorel.lounge.registration.ui.tnc.TncPresenter_MembersInjector;
import de.fenrorel.lounge.tracking.AppStartTracker;
import de.fenrorel.lounge.tracking.TrackingStorage;
import de.fenrorel.lounge.ui.base.BaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.util.AndroidUtils;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

/**
 * Implements RegistrationComponent and is obtained only through builder(), because the constructor
 * is private. One instance owns one cached AccountApi, GoogleAuthManager and AccountDataSource, so
 * fragments injected from two separate component instances do not share those objects.
 */
public final class DaggerRegistrationComponent implements RegistrationComponent {
  /**
   * Adapter over coreComponent.retrofitProviderNoAuth(); its only consumer is the AccountApi
   * factory in initialize.
   */
  private Provider<RetrofitProvider> retrofitProviderNoAuthProvider;

  /**
   * Adapter over coreComponent.phoenixEndpointSelector(), also fed only into the AccountApi
   * factory; getSocialConfig reads the same accessor straight from coreComponent instead of
   * through this field.
   */
  private ApiEndpointSelectorProvider phoenixEndpointSelectorProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the AccountApi through RegistrationModule
   * and every later get() on this component returns that same object. Within this class it is read
   * only by the account data source factory.
   */
  private Provider<AccountApi> provideAccountApiProvider;

  /**
   * Source of every dependency this component does not construct itself. The get and inject
   * helpers call its accessors directly on each use and pass each result through
   * Preconditions.checkNotNull, so a null from CoreComponent throws NullPointerException at
   * injection time.
   */
  private CoreComponent coreComponent;

  /**
   * Adapter over jsonConverter(), used only as an input to the account data source factory.
   */
  private JsonConverterProvider jsonConverterProvider;

  /**
   * Context, resources and session storage adapters are the three inputs of the Google auth
   * manager factory.
   */
  private ContextProvider contextProvider;

  private AndroidResourceProviderProvider resourceProvider;

  private SessionStorageProvider sessionStorageProvider;

  private Provider<GoogleAuthManager> googleAuthManagerProvider;

  /**
   * Adapter over authDataSource() for the account data source factory; presenters receive the same
   * accessor's result directly from coreComponent instead.
   */
  private AuthDataSourceProvider authDataSourceProvider;

  /**
   * Encrypted and plain preference adapters are the two inputs of loginCredentialsStorageProvider.
   */
  private EncryptedPreferencesProvider encryptedPreferencesProvider;

  private PreferencesProvider preferencesProvider;

  /**
   * Unscoped factory: each get() builds a new LoginCredentialsStorage. It is read only by the
   * account data source factory, so the AccountDataSource holds a storage object separate from the
   * ones getLoginCredentialsStorage hands to screens.
   */
  private LoginCredentialsStorage_Factory loginCredentialsStorageProvider;

  /**
   * Cached account data source: every presenter and the SmartLockFragment injected from this
   * instance receive this same object. It is built on the first get() from the account API, JSON
   * converter, Google auth manager, auth data source and a credentials storage.
   */
  private Provider<AccountDataSource> accountDataSourceProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that a
   * CoreComponent is present.
   */
  private DaggerRegistrationComponent(Builder builder) {
    // Every provider field is assigned here, before any inject method can run, because the inject
    // helpers read those fields without a null check.
    initialize(builder);
  }

  /**
   * Entry point: set coreComponent on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new manager per call from the application context and the watchdog, so LoginFragment,
   * RegistrationFragment and SmartLockFragment each hold their own instance.
   */
  private SmartLockManager getSmartLockManager() {
    return new SmartLockManager(
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines a NativeLinkResolver and a UniversalLinkResolver, both constructed here with no
   * arguments; each call creates all three objects anew.
   */
  private LinkResolver getLinkResolver() {
    return new LinkResolver(new NativeLinkResolver(), new UniversalLinkResolver());
  }

  /**
   * Built once per DeepLinkNavigator from app preferences, the watchdog and a fresh LinkResolver.
   */
  private LinkService getLinkService() {
    return new LinkService(
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"),
        getLinkResolver());
  }

  /**
   * Creates the whole deep link chain on each call: navigator, LinkService, LinkResolver, both
   * resolvers and a new AndroidUtils. A null from context(), appInfoProvider() or watchdog() stops
   * the chain with a NullPointerException carrying the message shown, before the navigator exists.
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
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"),
        getLinkService());
  }

  /**
   * Wraps whatever preferences() returns. Every presenter gets its own TokenStorage object; six
   * presenter types each call this once per injection.
   */
  private TokenStorage getTokenStorage() {
    return new TokenStorage(
        Preconditions.checkNotNull(
            coreComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from the tracking bus and app preferences and not cached. One LoginFragment injection
   * therefore creates two trackers, one set on the presenter and one on the fragment.
   */
  private AuthenticationTracker getAuthenticationTracker() {
    return new AuthenticationTracker(
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by getAppStartTracker; built from preferences, the watchdog and the JSON converter.
   */
  private TrackingStorage getTrackingStorage() {
    return new TrackingStorage(
        Preconditions.checkNotNull(
            coreComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.jsonConverter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call also creates its own TrackingStorage, so two AppStartTrackers made by this component
   * do not share a storage object.
   */
  private AppStartTracker getAppStartTracker() {
    return new AppStartTracker(
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"),
        getTrackingStorage(),
        Preconditions.checkNotNull(
            coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the endpoint selector directly from coreComponent rather than through
   * phoenixEndpointSelectorProvider; its only use here is building a FacebookAuthManager.
   */
  private SocialConfig getSocialConfig() {
    return new SocialConfig(
        Preconditions.checkNotNull(
            coreComponent.phoenixEndpointSelector(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New per call with its own SocialConfig; unlike the Google manager it is not cached, so each
   * presenter that receives one holds a separate instance.
   */
  private FacebookAuthManager getFacebookAuthManager() {
    return new FacebookAuthManager(
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        getSocialConfig(),
        Preconditions.checkNotNull(
            coreComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from the application context alone; only the login and registration presenters receive
   * one.
   */
  private FingerprintHelper getFingerprintHelper() {
    return new FingerprintHelper(
        Preconditions.checkNotNull(
            coreComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same inputs as loginCredentialsStorageProvider, but read through coreComponent directly; each
   * call yields a new object.
   */
  private LoginCredentialsStorage getLoginCredentialsStorage() {
    return new LoginCredentialsStorage(
        Preconditions.checkNotNull(
            coreComponent.encryptedPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs the preferences store with a LoginCredentialsStorage created inside this call, separate
   * from the one injectLoginPresenter sets as saved credentials.
   */
  private FingerprintCredentialStorage getFingerprintCredentialStorage() {
    return new FingerprintCredentialStorage(
        Preconditions.checkNotNull(
            coreComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"),
        getLoginCredentialsStorage());
  }

  /**
   * Creates the presenter and fills all four layers of its members before returning it, so the
   * fragment receives a fully set presenter.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newLoginPresenter());
  }

  /**
   * Tnc presenter with base and authentication members plus its own Facebook and Google managers.
   */
  private TncPresenter getTncPresenter() {
    return injectTncPresenter(TncPresenter_Factory.newTncPresenter());
  }

  /**
   * Confirm-password presenter filled the same way as the Tnc presenter.
   */
  private ConfirmPasswordPresenter getConfirmPasswordPresenter() {
    return injectConfirmPasswordPresenter(ConfirmPasswordPresenter_Factory.newConfirmPasswordPresenter());
  }

  /**
   * The registration presenter gets the same members as the login presenter except the two
   * LoginPresenter-only credential stores.
   */
  private RegistrationPresenter getRegistrationPresenter() {
    return injectRegistrationPresenter(RegistrationPresenter_Factory.newRegistrationPresenter());
  }

  /**
   * The only presenter that takes the account data source as a constructor argument. Calling get()
   * here builds the cached AccountDataSource if no earlier injection did so; otherwise it returns
   * the existing one.
   */
  private ForgotPasswordPresenter getForgotPasswordPresenter() {
    return injectForgotPasswordPresenter(ForgotPasswordPresenter_Factory.newForgotPasswordPresenter(accountDataSourceProvider.get()));
  }

  /**
   * Doi presenter: base and authentication members only, with no social auth managers.
   */
  private DoiConfirmationPresenter getDoiConfirmationPresenter() {
    return injectDoiConfirmationPresenter(DoiConfirmationPresenter_Factory.newDoiConfirmationPresenter());
  }

  /**
   * Assignment order matters: each factory receives provider fields that must already be set. The
   * core adapters come first, then the AccountApi and Google manager providers, and the account
   * data source provider last; moving one earlier would hand a still-null field to its factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Stored first for the get and inject helpers, which call CoreComponent accessors directly
    // rather than through the adapters.
    this.coreComponent = builder.coreComponent;
    // The adapters only keep the CoreComponent reference and DoubleCheck defers creation, so no
    // CoreComponent accessor runs during initialize; a null result shows up on the first injection
    // that needs it, not at build().
    this.retrofitProviderNoAuthProvider =
        new RetrofitProviderNoAuthProvider(builder.coreComponent);
    this.phoenixEndpointSelectorProvider =
        new ApiEndpointSelectorProvider(builder.coreComponent);
    // DoubleCheck caches the first AccountApi produced from the module, the no-auth Retrofit
    // provider and the endpoint selector; later get() calls return that one object.
    this.provideAccountApiProvider =
        DoubleCheck.provider(
            RegistrationModule_ProvideAccountApiFactory.create(
                builder.registrationModule,
                retrofitProviderNoAuthProvider,
                phoenixEndpointSelectorProvider));
    // Input for the account data source factory.
    this.jsonConverterProvider = new JsonConverterProvider(builder.coreComponent);
    this.contextProvider = new ContextProvider(builder.coreComponent);
    this.resourceProvider = new AndroidResourceProviderProvider(builder.coreComponent);
    this.sessionStorageProvider = new SessionStorageProvider(builder.coreComponent);
    // Cached so that the login, registration, Tnc and confirm-password presenters injected here
    // share one GoogleAuthManager, and the AccountDataSource is given that same one.
    this.googleAuthManagerProvider =
        DoubleCheck.provider(
            GoogleAuthManager_Factory.create(
                contextProvider, resourceProvider, sessionStorageProvider));
    // Needed only as an input to the account data source factory below.
    this.authDataSourceProvider = new AuthDataSourceProvider(builder.coreComponent);
    this.encryptedPreferencesProvider = new EncryptedPreferencesProvider(builder.coreComponent);
    this.preferencesProvider = new PreferencesProvider(builder.coreComponent);
    // Left unscoped: each run of the account data source factory would get a new storage, but that
    // factory runs behind DoubleCheck, so one storage ends up inside the cached AccountDataSource.
    this.loginCredentialsStorageProvider =
        LoginCredentialsStorage_Factory.create(encryptedPreferencesProvider, preferencesProvider);
    // Assigned last because it consumes five providers set above.
    this.accountDataSourceProvider =
        DoubleCheck.provider(
            AccountDataSource_Factory.create(
                provideAccountApiProvider,
                jsonConverterProvider,
                googleAuthManagerProvider,
                authDataSourceProvider,
                loginCredentialsStorageProvider));
  }

  /**
   * Each public inject method forwards to its private helper and drops the returned reference; the
   * helper sets fields on the very object passed in.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  /**
   * Tnc screen: fragment and presenter are filled by the helpers below.
   */
  @Override
  public void inject(TncFragment tncFragment) {
    injectTncFragment(tncFragment);
  }

  @Override
  public void inject(ConfirmPasswordFragment confirmPasswordFragment) {
    injectConfirmPasswordFragment(confirmPasswordFragment);
  }

  /**
   * SmartLockFragment gets no BaseFragment or AbstractAuthFragment members here, only its own.
   */
  @Override
  public void inject(SmartLockFragment smartLockFragment) {
    injectSmartLockFragment(smartLockFragment);
  }

  /**
   * Registration screen, filled like the login screen apart from the presenter's credential
   * stores.
   */
  @Override
  public void inject(RegistrationFragment registrationFragment) {
    injectRegistrationFragment(registrationFragment);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    // Its presenter receives the cached AccountDataSource through the constructor rather than a
    // field.
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  @Override
  public void inject(DoiConfirmationFragment doiConfirmationFragment) {
    // Doi screen: fragment and presenter are filled by their helpers.
    injectDoiConfirmationFragment(doiConfirmationFragment);
  }

  /**
   * The fragment is accepted and left unchanged; no member is set on it.
   */
  @Override
  public void inject(GenderSelectionDialogFragment genderSelectionDialogFragment) {
  }

  /**
   * Fills members from base class to subclass: Presenter, AbstractAuthenticationPresenter,
   * AbstractLoginRegistrationPresenter, then LoginPresenter. Each CoreComponent accessor is called
   * afresh, and a null result throws before any later member is set, leaving the instance partly
   * filled.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        Preconditions.checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
    // A new TokenStorage for this presenter over coreComponent.preferences().
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    AbstractAuthenticationPresenter_MembersInjector.injectAppPreferences(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthenticationPresenter_MembersInjector.injectAppRuntimeConfig(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"));
    // The shared cached AccountDataSource; the first presenter injected from this component
    // triggers its creation.
    AbstractAuthenticationPresenter_MembersInjector.injectAccountDataSource(
        instance, accountDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthDataSource(
        instance,
        Preconditions.checkNotNull(
            coreComponent.authDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    // A new converter per presenter; the login fragment later receives a separate one.
    AbstractAuthenticationPresenter_MembersInjector.injectAuthNetworkConverter(
        instance, new AuthCredentialsToAuthNetworkConverter());
    // A new AuthenticationTracker; injectLoginFragment sets another on the fragment itself.
    AbstractAuthenticationPresenter_MembersInjector.injectTracker(
        instance, getAuthenticationTracker());
    // A new AppStartTracker with its own TrackingStorage.
    AbstractAuthenticationPresenter_MembersInjector.injectAppStartTracker(
        instance, getAppStartTracker());
    AbstractAuthenticationPresenter_MembersInjector.injectCustomerProfileProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.customerProfileProvider(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractLoginRegistrationPresenter_MembersInjector.injectFacebookAuthManager(
        instance, getFacebookAuthManager());
    // Cached Google manager, the same object given to the other presenters and to the
    // AccountDataSource.
    AbstractLoginRegistrationPresenter_MembersInjector.injectGoogleAuthManager(
        instance, googleAuthManagerProvider.get());
    // A new FingerprintHelper per presenter, built from the application context.
    AbstractLoginRegistrationPresenter_MembersInjector.injectFingerprintHelper(
        instance, getFingerprintHelper());
    AbstractLoginRegistrationPresenter_MembersInjector.injectFeatureToggleService(
        instance,
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    // The two credential members hold distinct LoginCredentialsStorage objects: the fingerprint
    // storage wraps one built inside getFingerprintCredentialStorage, and the saved credentials
    // get another from the next call.
    LoginPresenter_MembersInjector.injectFingerprintCredentials(
        instance, getFingerprintCredentialStorage());
    LoginPresenter_MembersInjector.injectSavedCredentials(instance, getLoginCredentialsStorage());
    return instance;
  }

  /**
   * Members are set in this order: BaseFragment,
   * AbstractAuthFragment, AbstractLoginRegistrationFragment, and then LoginFragment's own.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    // notifier() is read twice, once for BaseFragment and once for
    // AbstractLoginRegistrationFragment; each field gets whatever that call returns.
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthFragment_MembersInjector.injectWebViewNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.webViewNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthFragment_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractLoginRegistrationFragment_MembersInjector.injectKeyboardUtil(
        instance,
        Preconditions.checkNotNull(
            coreComponent.keyboardUtil(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractLoginRegistrationFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(),
            "Cannot return null from a non-@Nullable component method"));
    // A new SmartLockManager for this fragment, separate from any other screen's.
    AbstractLoginRegistrationFragment_MembersInjector.injectSmartLockManager(
        instance, getSmartLockManager());
    // Builds a complete new deep link chain just for this fragment.
    AbstractLoginRegistrationFragment_MembersInjector.injectDeepLinkNavigator(
        instance, getDeepLinkNavigator());
    AbstractLoginRegistrationFragment_MembersInjector.injectCredentialsToAuthNetworkConverter(
        instance, new AuthCredentialsToAuthNetworkConverter());
    // The presenter is built and fully injected before this call, so the fragment does not receive
    // a half-filled presenter; if presenter injection throws, this field stays unset.
    LoginFragment_MembersInjector.injectPresenter(instance, getLoginPresenter());
    // A second tracker, distinct from the one inside the presenter.
    LoginFragment_MembersInjector.injectTracker(instance, getAuthenticationTracker());
    LoginFragment_MembersInjector.injectAppPreferences(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // A third LoginCredentialsStorage for one login screen: two are held by the presenter and this
    // one by the fragment.
    LoginFragment_MembersInjector.injectLoginCredentialsStorage(
        instance, getLoginCredentialsStorage());
    return instance;
  }

  /**
   * Same Presenter and AbstractAuthenticationPresenter members as the login presenter, then the
   * Facebook and Google managers through TncPresenter's own injector; no FingerprintHelper or
   * feature toggle service is set.
   */
  private TncPresenter injectTncPresenter(TncPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        Preconditions.checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
    // A new TokenStorage for this presenter alone.
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    AbstractAuthenticationPresenter_MembersInjector.injectAppPreferences(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthenticationPresenter_MembersInjector.injectAppRuntimeConfig(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"));
    // The same cached data source that every other presenter from this component uses.
    AbstractAuthenticationPresenter_MembersInjector.injectAccountDataSource(
        instance, accountDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthDataSource(
        instance,
        Preconditions.checkNotNull(
            coreComponent.authDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthenticationPresenter_MembersInjector.injectAuthNetworkConverter(
        instance, new AuthCredentialsToAuthNetworkConverter());
    AbstractAuthenticationPresenter_MembersInjector.injectTracker(
        instance, getAuthenticationTracker());
    AbstractAuthenticationPresenter_MembersInjector.injectAppStartTracker(
        instance, getAppStartTracker());
    AbstractAuthenticationPresenter_MembersInjector.injectCustomerProfileProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.customerProfileProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // A new FacebookAuthManager with its own SocialConfig.
    TncPresenter_MembersInjector.injectFacebookAuthManager(instance, getFacebookAuthManager());
    // The cached Google manager shared across presenters.
    TncPresenter_MembersInjector.injectGoogleAuthManager(instance, googleAuthManagerProvider.get());
    return instance;
  }

  /**
   * Sets BaseFragment and AbstractAuthFragment members, then its own; appNavigator() is read once
   * for the AbstractAuthFragment field and again for the TncFragment field.
   */
  private TncFragment injectTncFragment(TncFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthFragment_MembersInjector.injectWebViewNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.webViewNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthFragment_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter is built and filled before it is assigned.
    TncFragment_MembersInjector.injectPresenter(instance, getTncPresenter());
    TncFragment_MembersInjector.injectAppRuntimeConfig(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"));
    TncFragment_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    // A fresh tracker, distinct from the one set on the presenter.
    TncFragment_MembersInjector.injectTracker(instance, getAuthenticationTracker());
    return instance;
  }

  /**
   * Mirrors injectTncPresenter member for member, setting the two social managers through
   * ConfirmPasswordPresenter's own injector.
   */
  private ConfirmPasswordPresenter injectConfirmPasswordPresenter(ConfirmPasswordPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        Preconditions.checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    AbstractAuthenticationPresenter_MembersInjector.injectAppPreferences(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthenticationPresenter_MembersInjector.injectAppRuntimeConfig(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"));
    // Shared cached AccountDataSource.
    AbstractAuthenticationPresenter_MembersInjector.injectAccountDataSource(
        instance, accountDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthDataSource(
        instance,
        Preconditions.checkNotNull(
            coreComponent.authDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthenticationPresenter_MembersInjector.injectAuthNetworkConverter(
        instance, new AuthCredentialsToAuthNetworkConverter());
    AbstractAuthenticationPresenter_MembersInjector.injectTracker(
        instance, getAuthenticationTracker());
    AbstractAuthenticationPresenter_MembersInjector.injectAppStartTracker(
        instance, getAppStartTracker());
    AbstractAuthenticationPresenter_MembersInjector.injectCustomerProfileProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.customerProfileProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // A new Facebook manager per presenter, while the Google manager that follows is the cached
    // one.
    ConfirmPasswordPresenter_MembersInjector.injectFacebookAuthManager(
        instance, getFacebookAuthManager());
    ConfirmPasswordPresenter_MembersInjector.injectGoogleAuthManager(
        instance, googleAuthManagerProvider.get());
    return instance;
  }

  /**
   * Base and auth-fragment members, then the presenter and keyboard utility; no tracker is set on
   * this fragment.
   */
  private ConfirmPasswordFragment injectConfirmPasswordFragment(ConfirmPasswordFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthFragment_MembersInjector.injectWebViewNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.webViewNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthFragment_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter arrives fully filled by injectConfirmPasswordPresenter.
    ConfirmPasswordFragment_MembersInjector.injectPresenter(instance, getConfirmPasswordPresenter());
    ConfirmPasswordFragment_MembersInjector.injectKeyboardUtil(
        instance,
        Preconditions.checkNotNull(
            coreComponent.keyboardUtil(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only SmartLockFragment's own fields. Its account data source is the same cached object
   * the presenters hold, so this fragment and the presenters share one AccountDataSource.
   */
  private SmartLockFragment injectSmartLockFragment(SmartLockFragment instance) {
    // A new manager, separate from the ones held by LoginFragment or RegistrationFragment.
    SmartLockFragment_MembersInjector.injectManager(instance, getSmartLockManager());
    SmartLockFragment_MembersInjector.injectFeatureToggleService(
        instance,
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    // Calling get() here builds the cached AccountDataSource if this is the first injection from
    // this component.
    SmartLockFragment_MembersInjector.injectAccountDataSource(
        instance, accountDataSourceProvider.get());
    SmartLockFragment_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
    SmartLockFragment_MembersInjector.injectRxUtil(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same four-layer order as injectLoginPresenter minus its last layer: everything through
   * AbstractLoginRegistrationPresenter, without the LoginPresenter-only credential stores.
   */
  private RegistrationPresenter injectRegistrationPresenter(RegistrationPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        Preconditions.checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
    // A new TokenStorage per registration presenter.
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    AbstractAuthenticationPresenter_MembersInjector.injectAppPreferences(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthenticationPresenter_MembersInjector.injectAppRuntimeConfig(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthenticationPresenter_MembersInjector.injectAccountDataSource(
        instance, accountDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthDataSource(
        instance,
        Preconditions.checkNotNull(
            coreComponent.authDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthenticationPresenter_MembersInjector.injectAuthNetworkConverter(
        instance, new AuthCredentialsToAuthNetworkConverter());
    AbstractAuthenticationPresenter_MembersInjector.injectTracker(
        instance, getAuthenticationTracker());
    AbstractAuthenticationPresenter_MembersInjector.injectAppStartTracker(
        instance, getAppStartTracker());
    AbstractAuthenticationPresenter_MembersInjector.injectCustomerProfileProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.customerProfileProvider(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractLoginRegistrationPresenter_MembersInjector.injectFacebookAuthManager(
        instance, getFacebookAuthManager());
    // Cached Google manager shared with the login, Tnc and confirm-password presenters.
    AbstractLoginRegistrationPresenter_MembersInjector.injectGoogleAuthManager(
        instance, googleAuthManagerProvider.get());
    AbstractLoginRegistrationPresenter_MembersInjector.injectFingerprintHelper(
        instance, getFingerprintHelper());
    // Only the login and registration presenters among the presenters here receive the feature
    // toggle service.
    AbstractLoginRegistrationPresenter_MembersInjector.injectFeatureToggleService(
        instance,
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Follows the login fragment's order for the shared superclass members, then sets the runtime
   * config before the presenter, and the tracker last.
   */
  private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthFragment_MembersInjector.injectWebViewNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.webViewNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthFragment_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractLoginRegistrationFragment_MembersInjector.injectKeyboardUtil(
        instance,
        Preconditions.checkNotNull(
            coreComponent.keyboardUtil(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractLoginRegistrationFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractLoginRegistrationFragment_MembersInjector.injectSmartLockManager(
        instance, getSmartLockManager());
    // A new deep link chain, independent of the login fragment's.
    AbstractLoginRegistrationFragment_MembersInjector.injectDeepLinkNavigator(
        instance, getDeepLinkNavigator());
    AbstractLoginRegistrationFragment_MembersInjector.injectCredentialsToAuthNetworkConverter(
        instance, new AuthCredentialsToAuthNetworkConverter());
    RegistrationFragment_MembersInjector.injectAppRuntimeConfig(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter is filled with its own AuthenticationTracker, distinct from the one set on the
    // fragment next.
    RegistrationFragment_MembersInjector.injectPresenter(instance, getRegistrationPresenter());
    RegistrationFragment_MembersInjector.injectTracker(instance, getAuthenticationTracker());
    return instance;
  }

  /**
   * Sets only the base Presenter members; the account data source already came through the
   * constructor in getForgotPasswordPresenter.
   */
  private ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        Preconditions.checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
    // A new TokenStorage per forgot-password presenter.
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    return instance;
  }

  /**
   * BaseFragment notifier first, then presenter, tracker and keyboard utility; no
   * AbstractAuthFragment members are set.
   */
  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter is built with the cached AccountDataSource and filled before assignment.
    ForgotPasswordFragment_MembersInjector.injectPresenter(instance, getForgotPasswordPresenter());
    ForgotPasswordFragment_MembersInjector.injectTracker(instance, getAuthenticationTracker());
    ForgotPasswordFragment_MembersInjector.injectKeyboardUtil(
        instance,
        Preconditions.checkNotNull(
            coreComponent.keyboardUtil(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter and AbstractAuthenticationPresenter members only; unlike the forgot-password
   * presenter it receives the cached AccountDataSource as a field.
   */
  private DoiConfirmationPresenter injectDoiConfirmationPresenter(DoiConfirmationPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        Preconditions.checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    AbstractAuthenticationPresenter_MembersInjector.injectAppPreferences(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthenticationPresenter_MembersInjector.injectAppRuntimeConfig(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"));
    // Same shared AccountDataSource instance as the other presenters.
    AbstractAuthenticationPresenter_MembersInjector.injectAccountDataSource(
        instance, accountDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthDataSource(
        instance,
        Preconditions.checkNotNull(
            coreComponent.authDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthenticationPresenter_MembersInjector.injectAuthNetworkConverter(
        instance, new AuthCredentialsToAuthNetworkConverter());
    AbstractAuthenticationPresenter_MembersInjector.injectTracker(
        instance, getAuthenticationTracker());
    AbstractAuthenticationPresenter_MembersInjector.injectAppStartTracker(
        instance, getAppStartTracker());
    AbstractAuthenticationPresenter_MembersInjector.injectCustomerProfileProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.customerProfileProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same superclass members as the Tnc fragment, then presenter and tracker.
   */
  private DoiConfirmationFragment injectDoiConfirmationFragment(DoiConfirmationFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthFragment_MembersInjector.injectWebViewNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.webViewNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    AbstractAuthFragment_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter is complete before it is assigned.
    DoiConfirmationFragment_MembersInjector.injectPresenter(instance, getDoiConfirmationPresenter());
    // A fresh tracker for the fragment, separate from the presenter's.
    DoiConfirmationFragment_MembersInjector.injectTracker(instance, getAuthenticationTracker());
    return instance;
  }

  /**
   * Collects the module and CoreComponent before construction; only coreComponent has a setter
   * here, and build() supplies a default module.
   */
  public static final class Builder {
    /**
     * Null until build(), which substitutes a new RegistrationModule.
     */
    private RegistrationModule registrationModule;

    /**
     * Required input; build() refuses to proceed while it is null.
     */
    private CoreComponent coreComponent;

    /**
     * Reached through DaggerRegistrationComponent.builder().
     */
    private Builder() {}

    /**
     * Checks in this order: fill in the module default, then require a CoreComponent. Example:
     * builder().build() without coreComponent throws IllegalStateException whose message is
     * CoreComponent's canonical name followed by " must be set", and no component is created.
     */
    public RegistrationComponent build() {
      if (registrationModule == null) {
        this.registrationModule = new RegistrationModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName()
            + " must be set");
      }
      // The Builder itself is passed on; initialize reads its two fields.
      return new DaggerRegistrationComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once, so the check in build() only catches a
     * build that never called this setter; calling it twice keeps the last value.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * This and the adapters below share one pattern: hold the CoreComponent and, on each get(), call
   * one accessor and turn a null result into a NullPointerException with the message shown. They
   * cache nothing; caching happens only in the DoubleCheck wrappers that consume them.
   */
  private static class RetrofitProviderNoAuthProvider implements Provider<RetrofitProvider> {
    private final CoreComponent coreComponent;

    RetrofitProviderNoAuthProvider(CoreComponent coreComponent) {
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
   * Adapter over phoenixEndpointSelector(), the second input of the AccountApi factory.
   */
  private static class ApiEndpointSelectorProvider implements Provider<ApiEndpointSelector> {
    private final CoreComponent coreComponent;

    ApiEndpointSelectorProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ApiEndpointSelector get() {
      return Preconditions.checkNotNull(
          coreComponent.phoenixEndpointSelector(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over jsonConverter(), read when the account data source is built.
   */
  private static class JsonConverterProvider implements Provider<JsonConverter> {
    private final CoreComponent coreComponent;

    JsonConverterProvider(CoreComponent coreComponent) {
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
   * Adapter over context(), one of the three inputs of the Google auth manager factory.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    ContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over resourceProvider(), another Google auth manager input; presenters get the same
   * accessor's result directly.
   */
  private static class AndroidResourceProviderProvider
      implements Provider<AndroidResourceProvider> {
    private final CoreComponent coreComponent;

    AndroidResourceProviderProvider(CoreComponent coreComponent) {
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
   * Adapter over sessionStorage(), the last Google auth manager input.
   */
  private static class SessionStorageProvider implements Provider<SessionStorage> {
    private final CoreComponent coreComponent;

    SessionStorageProvider(CoreComponent coreComponent) {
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
   * Adapter over authDataSource(), read by the account data source factory.
   */
  private static class AuthDataSourceProvider implements Provider<AuthenticationDataSource> {
    private final CoreComponent coreComponent;

    AuthDataSourceProvider(CoreComponent coreComponent) {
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
   * Adapter over encryptedPreferences(), the first input of the credentials storage factory.
   */
  private static class EncryptedPreferencesProvider
      implements Provider<EncryptedPreferencesStorage> {
    private final CoreComponent coreComponent;

    EncryptedPreferencesProvider(CoreComponent coreComponent) {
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
   * Adapter over preferences(), the second input of the credentials storage factory.
   */
  private static class PreferencesProvider implements Provider<PreferencesStorage> {
    private final CoreComponent coreComponent;

    PreferencesProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PreferencesStorage get() {
      return Preconditions.checkNotNull(
          coreComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
