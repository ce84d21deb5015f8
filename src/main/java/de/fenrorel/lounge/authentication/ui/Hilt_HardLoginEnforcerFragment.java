/*
 * Injects the hard-login enforcer fragment's dependencies and routes its context through a
 * HiltContextWrapper, which is created the first time it is needed. Both onAttach overloads build
 * the wrapper before calling inject, and inject fills fields only once per instance, guarded by
 * the injected flag that it sets first. Besides the notifier and the watchdog, the fragment gets a
 * HardLoginEnforcer built over the app's token storage. All overrides are final, so subclasses
 * cannot change this order of attach and context handling.
 */
package de.fenrorel.lounge.authentication.ui;


import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.ui.base.BaseHiltFragment;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import authinjectors.HardLoginEnforcerFragment_GeneratedInjector;

import app.feedback3.BannerHelper;

public abstract class Hilt_HardLoginEnforcerFragment extends BaseHiltFragment {

    public HiltContextWrapper componentManager;

    public boolean contextRetained;

    public boolean injected = false;

    public Hilt_HardLoginEnforcerFragment() {}

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            HardLoginEnforcerFragment_GeneratedInjector injector = (HardLoginEnforcerFragment_GeneratedInjector) this.generatedComponent();
            HardLoginEnforcerFragment fragment = (HardLoginEnforcerFragment) this;
            AppComponent2 singletonComponent = ((AppComponent) injector).singletonComponent;
            Object measurementState = singletonComponent.measurement;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletonComponent.watchdogProvider.get();
            // The enforcer is new for each fragment, over the app's stored tokens.
            fragment.enforcer = new HardLoginEnforcer(singletonComponent.createTokenStorage(), false);
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            contextRetained = ContextUtils.isContextRetained(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or once the base context is gone and was not retained, this returns null
        // rather than a wrapper around no context.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a clone of the inflater, so views inflated from it see the wrapped
        // context rather than the plain activity.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.componentManager;
        // Fails when a wrapper already exists and resolves to a different activity; a first
        // attach, with no wrapper yet, always passes.
        ComposeUtils.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
