/*
 * Prepares the personal details edit fragment by injecting a navigator and a
 * PersonalDetailsPresenter that are built from the singleton component. A ProfileController over
 * the customer profile, the customer API and an event router supplies the presenter's data. A
 * StringResolver supplies its texts, and after construction the presenter also receives country
 * and loyalty tracking helpers. As in the other fragments, both onAttach overloads create the
 * HiltContextWrapper before calling inject, and the injected47 flag stops a second injection.
 */
package de.fenrorel.lounge.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.account.ui.StringResolver;

import lounge.compose.util.ComposeUtils;

import com.google.android.gms.measurement.internal.E_2;

import contexts.ContextUtils;

import app.customer.details.ProfileController;

import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;


import dispatchers.DispatcherProvider;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import presentation.PersonalDetailsEditFragment_GeneratedInjector;
import app.consent2.EventDispatcher;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.feedback3.BannerHelper;
import app.loyalty.LoyaltyTrackingDelegate;
import personaldetails.PersonalDetailsNavigator;
import accountui.PersonalDetailsPresenter;


/**
 * Abstract base for PersonalDetailsEditFragment. inject casts this to that subclass.
 */
public abstract class Hilt_PersonalDetailsEditFragment extends ToolbarBaseFragment {

    /**
     * The context wrapper that getContext hands out, created lazily by ensureContextWrapper.
     */
    public HiltContextWrapper componentContext17;
    /**
     * When true, getContext keeps returning the wrapper after the base context has become null.
     */
    public boolean disableGetContextFix21;

    /**
     * Prevents inject from rebuilding the presenter when the fragment attaches again.
     */
    public boolean injected47;

    public Hilt_PersonalDetailsEditFragment() {
        this.injected47 = false;
    }


    // Builds the fragment's dependencies from the component, only once.
    @Override
    public final void inject() {
        if (!injected47) {
            injected47 = true;
            PersonalDetailsEditFragment_GeneratedInjector injector =
                    (PersonalDetailsEditFragment_GeneratedInjector) generatedComponent();
            PersonalDetailsEditFragment fragment = (PersonalDetailsEditFragment) this;
            AppComponent component = (AppComponent) injector;
            AppComponent2 singleton = component.singletonComponent;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singleton.watchdogProvider.get();
            // The navigator is built on the same event dispatcher provider that later supplies the
            // presenter's trackingBus.
            fragment.navigator = new PersonalDetailsNavigator((EventDispatcher) singleton.eventDispatcherProvider.get());
            // The controller receives its own DispatcherProvider, separate from the one assigned
            // to presenter.dispatchers below.
            ProfileController interactor = new ProfileController(
                    singleton.customerProfileProvider.get(),
                    singleton.customerApiProvider.get(),
                    singleton.brazeEventRouter.get(), new DispatcherProvider());
            StringResolver stringResolver = new StringResolver(singleton.resourceProvider.get());
            // No form validator is built in the graph; the presenter keeps none.
            PersonalDetailsPresenter presenter =
                    new PersonalDetailsPresenter(interactor, stringResolver, null);
            presenter.rxUtilProvider = new E_2(false);
            presenter.appNavigator = singleton.createAppNavigator();
            presenter.resourceProvider = singleton.resourceProvider.get();
            presenter.errorMessageMapper = singleton.createReturnPolicy();
            presenter.trackingBus = (EventDispatcher) singleton.eventDispatcherProvider.get();
            presenter.watchdog = singleton.watchdogProvider.get();
            presenter.preconditions = component.activityComponent.trackerProvider.get();
            presenter.dispatchers = new DispatcherProvider();
            // These two helpers are set on the presenter after construction, so they are only
            // available once inject has finished.
            presenter.countryProvider = singleton.createTrackingPreferences();
            presenter.loyaltyTracking = new LoyaltyTrackingDelegate(singleton.deviceIdProvider.get(),
                    singleton.createAnalyticsTracker(), singleton.loyaltyCallbackProvider.get());
            fragment.presenter = presenter;
        }
    }

    /**
     * Creates the wrapper and computes the flag only on the first call. It must follow the base
     * attach, because it wraps super.getContext().
     */
    public final void ensureContextWrapper() {
        if (componentContext17 == null) {
            componentContext17 = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix21 = ContextUtils.isHiltContext(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // With no base context and the flag false, the caller gets null, not the wrapper.
        if (super.getContext() == null && !disableGetContextFix21) {
            return null;
        }
        ensureContextWrapper();
        return componentContext17;
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the base inflater with a new HiltContextWrapper, so views inflated here
        // resolve to the component context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    /**
     * An existing wrapper from an earlier attach must point at this same activity; otherwise
     * checkState receives false together with the message.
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
