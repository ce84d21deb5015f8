package app.di3;

import android.content.Context;

import androidx.fragment.app.F_2;

import com.google.android.gms.measurement.internal.B_2;
import com.google.android.gms.measurement.internal.E_2;

import account.AccountController;
import account.DefaultAccountController;
import component.EventListener;
import core.AppState;
import de.fenrorel.lounge.apprating.data.AppRatingPreferences;
import de.fenrorel.lounge.customer.data.CustomerProfileProvider;
import de.fenrorel.lounge.reminder.ExactAlarmPermissionRequester;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import device.DeviceInfoRepository;
import app.consent2.EventDispatcher;
import dispatchers.DispatcherProvider;
import events.EventTracker;
import inject.ComponentInterface;
import main.MainPresenter;
import notification.permission2.NotificationPermissionFlow;
import app.permission.NotificationPermissionRequester;
import notification.permission.ObserverAdapter;
import preferences.PreferencesStorage;
import app.support3.ObjectAdapter;
import rating.RatingPromptController;
import repository.AccountInteractor;
import repository.AccountRepository;
import app.resources2.ResourceText;
import routing.ActivityRouter;
import ssosession.SessionManager;
import system.SystemServices;
import tracing.TracerDelegate;
import tracing.WatchdogTracer;
import app.rx.MapObserver;

/**
 * One class serves several components. The kind and index pair is fixed at construction, and a
 * pair with no branch throws AssertionError on get(), not when it is built.
 */
public final class ProviderFactory implements ComponentInterface {
    public final AppComponent2 component;

    public final EventListener delegate;

    public final int index;

    public final int kind;

    public ProviderFactory(AppComponent2 component, EventListener delegate, int index, int kind) {
        this.kind = kind;
        this.component = component;
        this.delegate = delegate;
        this.index = index;
    }

    /**
     * The kind selects the owning component, the index the binding created within it.
     */
    @Override
    public final Object get() {
        // The delegate must match the kind. Kind 0 needs an AppComponent, kind 1 a
        // ComponentRegistry, and any other kind an ActivityComponent. A mismatch fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                {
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
            case 1:
                {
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
            default:
                {
                    AppComponent2 appComponent = component;
                    // Every index below reads from this ActivityComponent. A kind other than 0 or
                    // 1 with another delegate fails here.
                    AppComponent activityComponent = (AppComponent) delegate;
                    int index = this.index;
                    Object instance;
                    switch (index) {
                        case 0:
                            {
                                ActivityRouter router = (ActivityRouter) activityComponent.activityRouterProvider.get();
                                // createPermissionManager is called twice, once for the requester
                                // and once for the prompt policy, so the two do not share the
                                // returned object.
                                ObserverAdapter permissionManager = activityComponent.createPermissionManager();
                                PreferencesStorage preferencesStorage = (PreferencesStorage) activityComponent.component.preferencesStorageProvider.get();
                                ObjectAdapter permissionPreferences = new ObjectAdapter(preferencesStorage);
                                ObserverAdapter policyPermissionManager = activityComponent.createPermissionManager();
                                MapObserver promptPolicy = new MapObserver(permissionPreferences, 1, policyPermissionManager);
                                instance = new NotificationPermissionRequester(router, permissionManager, promptPolicy);
                                break;
                            }
                        case 1:
                            {
                                F_2 activity = activityComponent.activity;
                                instance = new ActivityRouter(activity);
                                break;
                            }
                        case 2:
                            // Indexes 2 to 5 return factories that keep this provider with kind 0.
                            // Their create methods later read component and delegate from it, so
                            // the delegate must stay an ActivityComponent.
                            instance = new EvaluationFactory(this, 0);
                            break;
                        case 3:
                            instance = new ScreenFactory(this, 0);
                            break;
                        case 4:
                            instance = new ExpandedFactory(this, 0);
                            break;
                        case 5:
                            instance = new ConsentFactory(this, 0);
                            break;
                        case 6:
                            {
                                F_2 activity = activityComponent.activity;
                                ExactAlarmPermissionRequester alarmPermissionRequester = (ExactAlarmPermissionRequester) activityComponent.exactAlarmPermissionRequesterProvider.get();
                                DeviceInfoRepository deviceInfoRepository = activityComponent.createDeviceInfoRepository();
                                // Unlike index 0, the permission manager here comes from the app
                                // component, not the activity component.
                                ObserverAdapter permissionManager = appComponent.createPermissionManager();
                                ResourceText resourceText = (ResourceText) appComponent.resourceTextProvider.get();
                                instance = new NotificationPermissionFlow(activity, alarmPermissionRequester, deviceInfoRepository, permissionManager, resourceText);
                                break;
                            }
                        case 7:
                            {
                                Context context = appComponent.applicationModule.context;
                                com.google.common.util.concurrent.b_2.k(context);
                                SystemServices systemServices = appComponent.createSystemServices();
                                F_2 activity = activityComponent.activity;
                                B_2 helper = new B_2(14);
                                instance = new ExactAlarmPermissionRequester(context, systemServices, activity, helper);
                                break;
                            }
                        default:
                            // The failing index is carried in the error so the missing binding can
                            // be found.
                            throw new AssertionError(index);
                    }
                    return instance;
                }
        }
    }
}
