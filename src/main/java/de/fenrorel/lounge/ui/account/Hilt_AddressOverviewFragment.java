/*
 * Wires AddressOverviewFragment's dependencies and wraps its Context. Each onAttach overload
 * builds one HiltContextWrapper around the base context, then runs inject, which takes objects
 * from singletonComponent and activityComponent, assembles an AddressOverviewPresenter and hands
 * it to the fragment with notifier, watchdog and tracker. The wrapper and the injected flag are
 * each set once per instance, so repeat attaches reuse the wrapper and skip injection.
 */
package de.fenrorel.lounge.ui.account;

import contexts.ContextUtils;

import app.account.AccountListener;
import app.account.AddressOverviewPresenter;
import account.address.AddressConverter;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.consent2.EventDispatcher;
import app.feedback3.BannerHelper;
import app.helpers.AppRepository;
import app.subscription.SubscriptionFactory;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import dispatchers.DispatcherProvider;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.E_2;

import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

public abstract class Hilt_AddressOverviewFragment extends ToolbarBaseFragment {

    public HiltContextWrapper componentManager;

    /**
     * Fixed when the wrapper is first built, from ContextUtils.isValidContext on the base context;
     * when true, getContext keeps returning the wrapper after the base context is gone.
     */
    public boolean disableGetContextFix;

    public boolean injected = false;

    // Field injection, done once per instance.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // This must be an AddressOverviewFragment and the component must pass both casts;
            // injected is already true, so a ClassCastException here is not retried.
            AccountListener component = (AccountListener) generatedComponent();
            AddressOverviewFragment fragment = (AddressOverviewFragment) this;
            AppComponent fragmentComponent = (AppComponent) component;
            AppComponent2 singletonComponent = fragmentComponent.singletonComponent;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletonComponent.watchdogProvider.get();
            AppRepository appRepository = singletonComponent.accountRepository();
            SubscriptionFactory subscriptionFactory = (SubscriptionFactory) singletonComponent.subscriptionFactory.get();
            AddressConverter addressConverter = new AddressConverter(singletonComponent.createTrackingPreferences(),
                    singletonComponent.resourceProvider.get());
            // The constructor takes subscriptionFactory, appRepository and addressConverter; the
            // eight fields below are set before the fragment receives it.
            AddressOverviewPresenter presenter = new AddressOverviewPresenter(subscriptionFactory, appRepository, addressConverter);
            presenter.rxUtilProvider = new E_2(false);
            presenter.appNavigator = singletonComponent.createAppNavigator();
            presenter.resourceProvider = singletonComponent.resourceProvider.get();
            presenter.errorMessageMapper = singletonComponent.createReturnPolicy();
            presenter.trackingBus = (EventDispatcher) singletonComponent.eventDispatcherProvider.get();
            presenter.watchdog = singletonComponent.watchdogProvider.get();
            presenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get();
            presenter.dispatchers = new DispatcherProvider();
            fragment.presenter = presenter;
            fragment.tracker = fragmentComponent.createArticleStore();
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
        // Example: after attaching to context C, once the base context is null again this returns
        // null if isValidContext(C) was false, or the old wrapper if it was true.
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
        // A fresh wrapper per inflater, unlike the cached componentManager.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = componentManager;
        // A second attach passes only if the existing wrapper unwraps to this same activity.
        ComposeUtils.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
