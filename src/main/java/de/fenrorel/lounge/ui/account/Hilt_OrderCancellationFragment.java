/*
 * Connects OrderCancellationFragment to its dependencies and wraps its Context. Attaching builds
 * one HiltContextWrapper, then inject takes an OrderDataSource from the fragment component, builds
 * an OrderCancellationPresenter over it, sets the presenter's remaining fields, and gives the
 * fragment notifier, watchdog, presenter, resource provider and a Tracker. The wrapper and the
 * injected flag are written once per instance, so later attaches only repeat the activity check.
 */
package de.fenrorel.lounge.ui.account;

import contexts.ContextUtils;

import app.account.AccountListener5;
import app.account.OrderCancellationPresenter;
import app.ui.base.Tracker;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.consent2.EventDispatcher;
import app.feedback3.BannerHelper;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import dispatchers.DispatcherProvider;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.E_2;
import startup.LoginBrowserHelper;

import de.fenrorel.lounge.order.data.OrderDataSource;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

public abstract class Hilt_OrderCancellationFragment extends ToolbarBaseFragment {

    public HiltContextWrapper componentManager;

    public boolean disableGetContextFix;

    public boolean injected = false;

    // Field injection, done once per instance.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent() must be both an AccountListener5 and an AppComponent, and this
            // an OrderCancellationFragment; since injected is already true, a failed cast is not
            // retried.
            AccountListener5 component = (AccountListener5) generatedComponent();
            OrderCancellationFragment fragment = (OrderCancellationFragment) this;
            AppComponent fragmentComponent = (AppComponent) component;
            AppComponent2 singletonComponent = fragmentComponent.singletonComponent;
            LoginBrowserHelper applicationModule = singletonComponent.applicationModule;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletonComponent.watchdogProvider.get();
            OrderDataSource source = fragmentComponent.orderDataSource();
            // The data source is the only constructor argument; the next eight assignments
            // complete the presenter before it is stored on the fragment.
            OrderCancellationPresenter presenter = new OrderCancellationPresenter(source);
            presenter.rxUtilProvider = new E_2(false);
            presenter.appNavigator = singletonComponent.createAppNavigator();
            presenter.resourceProvider = singletonComponent.resourceProvider.get();
            presenter.errorMessageMapper = singletonComponent.createReturnPolicy();
            presenter.trackingBus = (EventDispatcher) singletonComponent.eventDispatcherProvider.get();
            presenter.watchdog = singletonComponent.watchdogProvider.get();
            presenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get();
            presenter.dispatchers = new DispatcherProvider();
            fragment.presenter = presenter;
            // A separate resourceProvider.get() call from the one given to the presenter; whether
            // they share an instance depends on that provider.
            fragment.resourceProvider = singletonComponent.resourceProvider.get();
            // The screen tracker over the tracking bus, as the graph builds the order screens' trackers.
            fragment.tracker = new Tracker((EventDispatcher) singletonComponent.eventDispatcherProvider.get());
        }
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.isValidContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the flag is false; the flag comes
        // from the context seen when the wrapper was first built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            createComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call returns a clone of the inflater bound to a newly created wrapper.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = componentManager;
        // Fails when an existing wrapper unwraps to an activity other than the one now attaching.
        ComposeUtils.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
