/*
 * Acts as one indexed Provider for several component scopes. get switches on kind to decide what
 * type the delegate must be, then on index to decide which object to build. Kind 1 builds the
 * account controller for a ComponentRegistry. Any other non-zero kind treats the delegate as an
 * AppComponent and builds permission helpers, a router, or factories that are handed this provider
 * for their own lookups. Kind 0, and any unlisted index, throws AssertionError. Nothing is cached
 * here, so each get builds anew unless the caller wraps it, as ComponentRegistry does with
 * DoubleCheck.
 */
package app.di3;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.gms.measurement.internal.B_2;

import account.DefaultAccountController;
import app.address.AppDomainLinkHandler;
import component.EventListener;
import de.fenrorel.lounge.reminder.ExactAlarmPermissionRequester;
import app.internal.SharedTaskHolder;
import dispatchers.DispatcherProvider;
import inject.ComponentInterface;
import notification.permission2.NotificationPermissionFlow;
import app.permission.NotificationPermissionRequester;
import notification.permission.ObserverAdapter;
import preferences.PreferencesStorage;
import app.support3.ObjectAdapter;
import repository.AccountInteractor;
import repository.AccountRepository;
import app.resources2.ResourceText;
import routing.ActivityRouter;
import ssosession.SessionManager;
import startup.LoginBrowserHelper;
import app.rx.MapObserver;

public final class ProviderFactory implements ComponentInterface {
    /**
     * This is the app component that the non-activity bindings are read from.
     */
    public final AppComponent2 component;

    /**
     * The delegate is typed as EventListener, but get casts it to ComponentRegistry for kind 1 and
     * to AppComponent for the other non-zero kinds. A mismatch throws ClassCastException.
     */
    public final EventListener delegate;

    /**
     * For kind 1 only index 1 is accepted. For the other non-zero kinds, indexes 0 to 7 are
     * accepted.
     */
    public final int index;

    /**
     * The kind picks the outer branch of get and, through the delegate cast, the scope being
     * served.
     */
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
        switch (kind) {
            case 0:
                // Kind 0 (the tracers over an AppComponent delegate): no component constructs it; parked in
                // ProviderFactoryPending.
                throw new AssertionError(index);
            case 1:
                {
                    int index = this.index;
                    Object instance;
                    // Index 1 gives a DefaultAccountController (ComponentRegistry's secondProvider). Indexes 0
                    // (AppState), 2 (MainPresenter) and 3 (EventTracker), read by no provider, are parked in
                    // ProviderFactoryPending.
                    if (index != 1) {
                        throw new AssertionError(index);
                    }
                    ComponentRegistry registry = (ComponentRegistry) delegate;
                    AppComponent2 appComponent = component;
                    // Each call builds a new DispatcherProvider and a new AccountInteractor. The
                    // session manager and the link handler come from the app component's
                    // providers.
                    DispatcherProvider dispatcherProvider = new DispatcherProvider();
                    SessionManager sessionManager = (SessionManager) appComponent.sessionManagerProvider.get();
                    // The repository and resource text come from registry.component.
                    // ComponentRegistry passes that same AppComponent2 as this factory's
                    // component, so both reads hit one graph.
                    AppComponent2 registryComponent = registry.component;
                    AccountRepository accountRepository = registryComponent.createAccountRepository();
                    ResourceText resourceText = (ResourceText) registryComponent.resourceTextProvider.get();
                    AccountInteractor accountInteractor = new AccountInteractor(accountRepository, resourceText);
                    instance = new DefaultAccountController(dispatcherProvider, sessionManager, accountInteractor, appComponent.createAppNavigator(),
                            (AppDomainLinkHandler) appComponent.appDomainLinkHandlerProvider.get());
                    return instance;
                }
            default:
                {
                    AppComponent2 appComponent = component;
                    AppComponent activityComponent = (AppComponent) delegate;
                    int index = this.index;
                    Object instance;
                    switch (index) {
                        case 0:
                            {
                                // Index 0 takes the router from the activity component and asks it
                                // twice for a permission manager: one for the requester, one
                                // inside the prompt policy.
                                ActivityRouter router = (ActivityRouter) activityComponent.activityRouterProvider.get();
                                ObserverAdapter permissionManager = activityComponent.createPermissionManager();
                                PreferencesStorage preferencesStorage = (PreferencesStorage) activityComponent.component.preferencesStorageProvider.get();
                                // The prompt policy wraps the preferences storage in a new
                                // ObjectAdapter before combining it with the second permission
                                // manager.
                                ObjectAdapter permissionPreferences = new ObjectAdapter(preferencesStorage);
                                ObserverAdapter policyPermissionManager = activityComponent.createPermissionManager();
                                MapObserver promptPolicy = new MapObserver(permissionPreferences, 1, policyPermissionManager);
                                instance = new NotificationPermissionRequester(router, permissionManager, promptPolicy);
                                break;
                            }
                        case 1:
                            {
                                // Index 1 builds a new router over the activity component's
                                // Fragment.
                                Fragment activity = activityComponent.activity;
                                instance = new ActivityRouter(activity);
                                break;
                            }
                        case 2:
                            // Indexes 2 to 5 return factories built with kind 0 over this
                            // provider. Their create methods therefore cast it back to
                            // ProviderFactory and read its component and delegate.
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
                                // For index 6, the alarm requester and device-info repository come
                                // from the activity component. The permission manager and resource
                                // text come from the app component.
                                Fragment activity = activityComponent.activity;
                                ExactAlarmPermissionRequester alarmPermissionRequester = (ExactAlarmPermissionRequester) activityComponent.exactAlarmPermissionRequesterProvider.get();
                                SharedTaskHolder deviceInfoRepository = activityComponent.createDeviceInfoRepository();
                                ObserverAdapter permissionManager = appComponent.createPermissionManager();
                                ResourceText resourceText = (ResourceText) appComponent.resourceTextProvider.get();
                                instance = new NotificationPermissionFlow(activity, alarmPermissionRequester, deviceInfoRepository, permissionManager, resourceText);
                                break;
                            }
                        case 7:
                            {
                                // Index 7 builds a new ExactAlarmPermissionRequester on each call
                                // from the application context, the system services, the activity
                                // Fragment and a new B_2(14).
                                Context context = appComponent.applicationModule.getContext();
                                com.google.common.util.concurrent.b_2.k(context);
                                LoginBrowserHelper systemServices = appComponent.createSystemServices();
                                Fragment activity = activityComponent.activity;
                                B_2 helper = new B_2(14);
                                instance = new ExactAlarmPermissionRequester(context, systemServices, activity, helper);
                                break;
                            }
                        default:
                            // Any index outside 0 to 7 ends here, with the index as the error
                            // detail.
                            throw new AssertionError(index);
                    }
                    return instance;
                }
        }
    }
}
