package de.fenrorel.lounge.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import auth.AuthTokenStore;

import app.account.ui.StringResolver;

import lounge.compose.util.ComposeUtils;

import com.google.android.gms.measurement.internal.E_2;
import com.google.android.gms.measurement.internal.z_2;

import contexts.ContextUtils;

import app.customer.details.ProfileController;

import de.fenrorel.lounge.customer.data.CustomerApiImpl;
import de.fenrorel.lounge.customer.data.CustomerProfileProvider;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import analytics.FragmentComponentImpl;
import analytics.SingletonComponentImpl;

import dispatchers.DispatcherProvider;

import errors.ErrorReporter;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import actions.KeyedAction;

import presentation.PersonalDetailsEditFragment_GeneratedInjector;
import accountui.PersonalDetailsPresenter;

import profile.ProfileValidator;

import screens.ActivityNavigator;

import startup.AppInitializer;

import app.ui.base.Tracker;

/**
 * Base for PersonalDetailsEditFragment. It injects the fragment and its presenter from the
 * fragment component and wraps its context. The casts assume that subclass.
 */
public abstract class Hilt_PersonalDetailsEditFragment extends ToolbarBaseFragment {

    /**
     * Null until the first ensureContextWrapper call, then kept for this instance.
     */
    public HiltContextWrapper componentContext17;
    /**
     * True when the base context is already a Hilt context; getContext then returns the wrapper
     * even while detached.
     */
    public boolean disableGetContextFix21;

    public boolean injected47;

    public Hilt_PersonalDetailsEditFragment() {
        this.injected47 = false;
    }


    // Builds the fragment's dependencies from the component, only once.
    @Override
    public final void inject() {
        // Runs once across both onAttach overloads. The flag is set before building, so a thrown
        // error is not retried.
        if (!injected47) {
            injected47 = true;
            PersonalDetailsEditFragment_GeneratedInjector injector =
                    (PersonalDetailsEditFragment_GeneratedInjector) generatedComponent();
            PersonalDetailsEditFragment fragment = (PersonalDetailsEditFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            SingletonComponentImpl singleton = component.singletonComponent;
            z_2 measurement = singleton.measurement;
            fragment.keyedAction = new KeyedAction(13);
            fragment.watchdog = (Watchdog) singleton.watchdogProvider.get();
            // The fragment and the presenter each get the result of a separate profileValidator
            // call.
            fragment.profileValidator = component.profileValidator();
            ProfileController interactor = new ProfileController(
                    (CustomerProfileProvider) singleton.customerProfileSource.get(),
                    (CustomerApiImpl) singleton.customerApiProvider.get(),
                    (AuthTokenStore) singleton.authTokenStoreProvider.get(), new DispatcherProvider());
            StringResolver stringResolver = singleton.stringResolver();
            ProfileValidator profileValidator = component.profileValidator();
            // Fields assigned after this line are unset while the presenter constructor runs.
            PersonalDetailsPresenter presenter =
                    new PersonalDetailsPresenter(interactor, stringResolver, profileValidator);
            presenter.measurementState = new E_2(false);
            AppInitializer appInitializer = (AppInitializer) singleton.appInitializerProvider.get();
            presenter.resourceProvider = singleton.resourceProvider();
            presenter.tracker = (Tracker) singleton.trackerProvider.get();
            presenter.appPreferences = singleton.appPreferences();
            presenter.errorReporter = (ErrorReporter) singleton.errorReporterProvider.get();
            presenter.watchdog = (Watchdog) singleton.watchdogProvider.get();
            presenter.navigator = (ActivityNavigator) component.activityComponent.navigatorProvider.get();
            presenter.dispatcherProvider = new DispatcherProvider();
            fragment.presenter = presenter;
        }
    }

    /**
     * Wraps the base context current on the first call and keeps it afterwards.
     */
    public final void ensureContextWrapper() {
        if (componentContext17 == null) {
            componentContext17 = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix21 = ContextUtils.isHiltContext(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // While detached, returns null unless the base was a Hilt context.
        if (super.getContext() == null && !disableGetContextFix21) {
            return null;
        }
        ensureContextWrapper();
        return componentContext17;
    }


    @Override
    public final void onAttach(Context context) {
        // super first, so the wrapper sees the attached context.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper per call ties inflated views to this fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    /**
     * Fails if attached again to a different activity than the kept wrapper's.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext17;
        ComposeUtils.checkState(
                wrapper == null || ComponentManager.getActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        ensureContextWrapper();
        inject();
    }
}
