package app.di3;

import com.google.android.gms.measurement.internal.E_2;

import account.AccountController;
import account.DefaultAccountController;
import component.EventListener;
import core.AppState;
import de.fenrorel.lounge.apprating.data.AppRatingPreferences;
import de.fenrorel.lounge.customer.data.CustomerProfileProvider;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import app.consent2.EventDispatcher;
import dispatchers.DispatcherProvider;
import events.EventTracker;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import main.MainPresenter;
import preferences.PreferencesStorage;
import rating.RatingPromptController;
import repository.AccountInteractor;
import repository.AccountRepository;
import app.resources2.ResourceText;
import ssosession.SessionManager;
import tracing.TracerDelegate;
import tracing.WatchdogTracer;

// ProviderFactory's bindings that no provider is read for: kind 0 (the tracers; no component constructs that kind) and
// kind 1's indexes 0 (AppState), 2 (MainPresenter) and 3 (EventTracker), with ComponentRegistry's three providers over
// them (firstProvider, serviceFactory, pagerFactory: nothing reads them). AppState, EventTracker, TracerDelegate,
// WatchdogTracer and RatingPromptController are declared nowhere. Moved here unchanged, out of the build; each returns
// to ProviderFactory.get() (and ComponentRegistry) once a reader asks for it.
abstract class ProviderFactoryPending {
    AppComponent2 component;

    EventListener delegate;

    int index;

    // ComponentRegistry's fields and the constructor lines that filled them. Indexes 0 and 1 were wrapped by
    // DoubleCheck.provider (built once); indexes 2 and 3 stayed plain factories, so every get() on them built a new
    // MainPresenter or EventTracker.
    public Provider<Object> firstProvider;

    public ProviderFactory serviceFactory;

    public ProviderFactory pagerFactory;

    void registryProviders(AppComponent2 appComponent2, ComponentRegistry registry) {
        this.firstProvider = DoubleCheck.provider(new ProviderFactory(appComponent2, registry, 0, 1));
        this.serviceFactory = new ProviderFactory(appComponent2, registry, 2, 1);
        this.pagerFactory = new ProviderFactory(appComponent2, registry, 3, 1);
    }

    // ProviderFactory.get(), case 0.
    Object kindZero() {
        // Index 0 wraps the tracer taken from the delegate's tracerProvider. Index 1
        // builds a new WatchdogTracer over the component watchdog.
        int index = this.index;
        Object instance;
        if (index != 0) {
            if (index != 1) {
                throw new AssertionError(index);
            }
            Watchdog watchdog = (Watchdog) component.watchdog.get();
            instance = new WatchdogTracer(watchdog);
        } else {
            WatchdogTracer tracer = (WatchdogTracer) ((AppComponent) delegate).tracerProvider.get();
            instance = new TracerDelegate(tracer);
        }
        return instance;
    }

    // ProviderFactory.get(), case 1 with indexes 0, 2 and 3 (index 1 stays in ProviderFactory).
    Object kindOne() {
        int index = this.index;
        Object instance;
        // Index 0 gives a new AppState, 1 a DefaultAccountController, 2 a
        // MainPresenter and 3 an EventTracker. ComponentRegistry creates exactly these
        // four.
        if (index != 0) {
            ComponentRegistry registry = (ComponentRegistry) delegate;
            AppComponent2 appComponent = component;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        throw new AssertionError(index);
                    }
                    EventDispatcher eventDispatcher = (EventDispatcher) appComponent.eventDispatcherProvider.get();
                    instance = new EventTracker(eventDispatcher);
                } else {
                    // The presenter is filled by field assignment after construction.
                    // Any field not set here keeps its default value.
                    MainPresenter presenter = new MainPresenter();
                    instance = presenter;
                    presenter.measurementConfig = new E_2(false);
                    AppComponent2 registryComponent = registry.component;
                    SessionManager sessionManager = (SessionManager) registryComponent.sessionManagerProvider.get();
                    presenter.accountRepository = registryComponent.createAccountRepository();
                    presenter.resourceText = (ResourceText) registryComponent.resourceTextProvider.get();
                    presenter.userContext = registryComponent.createUserContext();
                    presenter.eventDispatcher = (EventDispatcher) registryComponent.eventDispatcherProvider.get();
                    presenter.watchdog = (Watchdog) registryComponent.watchdog.get();
                    // This reads the registry's cached provider, which is this same
                    // factory with index 1. The presenter therefore gets the account
                    // controller through that cache, not a fresh one.
                    presenter.accountController = (AccountController) registry.secondProvider.get();
                    presenter.dispatcherProvider = new DispatcherProvider();
                    presenter.appContext = registryComponent.createAppContext();
                    PreferencesStorage preferencesStorage = (PreferencesStorage) registryComponent.preferencesStorageProvider.get();
                    presenter.appRatingPreferences = new AppRatingPreferences(preferencesStorage);
                    // Each call builds a new SupportIntents from the registry's app
                    // component.
                    presenter.supportIntents = registry.createRatingService();
                    presenter.customerProfileProvider = (CustomerProfileProvider) registryComponent.customerProfileProvider.get();
                    // createAppContext is called a second time here for the rating
                    // prompt, separate from the call that filled appContext.
                    AppForegroundChecker appContext = registryComponent.createAppContext();
                    presenter.ratingPromptController = new RatingPromptController(appContext);
                }
            } else {
                // A new DispatcherProvider and AccountInteractor are built for every
                // controller created.
                DispatcherProvider dispatcherProvider = new DispatcherProvider();
                SessionManager sessionManager = (SessionManager) appComponent.sessionManagerProvider.get();
                AppComponent2 registryComponent = registry.component;
                AccountRepository accountRepository = registryComponent.createAccountRepository();
                ResourceText resourceText = (ResourceText) registryComponent.resourceTextProvider.get();
                AccountInteractor accountInteractor = new AccountInteractor(accountRepository, resourceText);
                instance = new DefaultAccountController(dispatcherProvider, sessionManager, accountInteractor);
            }
        } else {
            instance = new AppState();
        }
        return instance;
    }
}
